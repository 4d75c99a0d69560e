/*
 * Wraps a lambda as a View.OnClickListener, passing each clicked view on.
 */
package ui.installation

import android.view.View

class FunctionClickListener6(private val callback: (View?) -> Unit) : View.OnClickListener {

    override fun onClick(view: View?) {
        callback.invoke(view)
    }
}

/*
 * Wraps a lambda as a View.OnClickListener, passing each clicked view, possibly null, to it.
 */
package ui.installation

import android.view.View

class FunctionClickListener2 (private val action: (View?) -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        action(v)
    }
}

/*
 * Adapts a Kotlin lambda to View.OnClickListener, forwarding each clicked view.
 */
package app.adapters

import android.view.View

class FunctionClickListener(private val callback: (View?) -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback(v)
    }
}

/*
 * Adapts a lambda to View.OnClickListener, forwarding each clicked view.
 */
package app.experience

import android.view.View

class CallbackClickListener(private val callback: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        callback(v)
    }
}

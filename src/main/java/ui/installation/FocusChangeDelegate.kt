/*
 * Adapts a lambda to View.OnFocusChangeListener, forwarding each view and focus state unchanged.
 */
package ui.installation

import android.view.View

class FocusChangeDelegate(private val handler: (View, Boolean) -> Unit) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        this.handler(view, hasFocus)
    }
}

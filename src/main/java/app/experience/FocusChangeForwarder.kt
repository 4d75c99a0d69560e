/*
 * Wraps a function as a focus-change listener, handing it each view and focus flag.
 */
package app.experience

import android.view.View

class FocusChangeForwarder(handler: (View, Boolean) -> Unit) :
    View.OnFocusChangeListener {
    private val handler = handler
    override fun onFocusChange(v: View, hasFocus: Boolean) = handler(v, hasFocus)
}

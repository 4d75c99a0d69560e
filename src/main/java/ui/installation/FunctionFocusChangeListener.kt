/*
 * Forwards each focus change to a Kotlin function, passing the view and whether it gained focus.
 */
package ui.installation

import android.view.View

class FunctionFocusChangeListener(private val callback: (View, Boolean) -> Unit) :
    View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        callback.invoke(view, hasFocus)
    }
}

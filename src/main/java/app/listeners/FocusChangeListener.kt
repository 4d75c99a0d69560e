/*
 * Adapts a lambda to focus changes; a null view throws, otherwise view and focus flag pass
 * through.
 */
package app.listeners

import android.view.View

class FocusChangeListener(private val action: (View, Boolean) -> Unit) :
    View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) = action(view!!, hasFocus)
}

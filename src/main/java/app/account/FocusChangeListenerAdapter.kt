package app.account

import android.view.View

/**
 * Converts a lambda into an implementation of an [View.OnFocusChangeListener]
 * interface.
 */
class FocusChangeListenerAdapter(
    private val listener : (view : View?, status : Boolean) -> Unit) : View.OnFocusChangeListener {
    /** @see View.OnFocusChangeListener.onFocusChange */
    override fun onFocusChange(v: View?, status : Boolean) = listener.invoke(v, status)
}

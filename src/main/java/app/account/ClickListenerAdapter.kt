package app.account

import android.view.View

/**
 * Converts a lambda into an implementation of an [View.OnClickListener]
 * interface.
 */
class ClickListenerAdapter (
    private val listener : (view : View?) -> Unit
) : View.OnClickListener {
    /** @see View.OnClickListener.onClick */
    override fun onClick(view: View?) = listener.invoke(view)
}

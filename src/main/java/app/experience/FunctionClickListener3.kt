package app.experience

import android.view.View

/**
 * A [View.OnClickListener] that passes the clicked view to the given function.
 */
class FunctionClickListener3(private val action: (View?) -> Unit) : View.OnClickListener {

    /**
     * The view may be null; it is passed on as is.
     */
    override fun onClick(view: View?) {
        action(view)
    }
}

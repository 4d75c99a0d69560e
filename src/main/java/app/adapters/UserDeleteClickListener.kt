package app.adapters

import android.view.View

/**
 * Click listener to wrap user delete
 */
class UserDeleteClickListener(
    private val callback: (View) -> Unit
) : View.OnClickListener {
    /**
     * Called when the view is clicked.
     */
    override fun onClick(view: View){
        // Passes the clicked view to the wrapped callback as is.
        callback.invoke(view)
    }
}

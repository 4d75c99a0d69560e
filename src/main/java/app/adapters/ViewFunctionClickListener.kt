package app.adapters

import android.view.View

/**
 * Click listener to wrap a view function into an View.OnClickListener
 */
class ViewFunctionClickListener(
    private val callback: (View) -> Unit
) : View.OnClickListener {
    /**
     * Called when the view is clicked.
     */
    override fun onClick(view: View){
        // Forwards the clicked view unchanged to the wrapped function.
        callback.invoke(view)
    }
}

package ui.installation

import android.view.View

/**
 * Adapter that implements OnClickListener using a lambda.
 */
class ClickListenerAdapter(private val action: (View) -> Unit) : View.OnClickListener {
    /**
     * Passes the clicked view to the lambda unchanged.
     */
    override fun onClick(v: View) {
        action(v)
    }
}

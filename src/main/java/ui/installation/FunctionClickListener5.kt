package ui.installation

import android.view.View

/**
 * Lambda adapter for [View.OnClickListener].
 *
 * Converts a `(View) -> Unit` lambda into a [View.OnClickListener].
 */
class FunctionClickListener5(private val action: (View) -> Unit) : View.OnClickListener {

    /**
     * Passes the clicked view straight to the wrapped lambda.
     */
    override fun onClick(v: View) = action(v)
}

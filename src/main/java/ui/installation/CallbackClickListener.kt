package ui.installation

import android.view.View

/**
 * Lambda adapter for [View.OnClickListener].
 *
 * Converts a `(View) -> Unit` lambda into a [View.OnClickListener].
 */
class CallbackClickListener(private val action: (View) -> Unit) : View.OnClickListener {

    /**
     * Forwards every click, with its view, to the wrapped lambda.
     */
    override fun onClick(v: View) = action(v)
}

package ui.installation

import android.view.View

/**
 * Lambda adapter for [Function1] used as the [View.OnClickListener].
 */
class ActionClickListener(private val action: (View) -> Unit) : View.OnClickListener {

    /**
     * Forwards every click, with its view, to the wrapped lambda.
     */
    override fun onClick(v: View) = action(v)
}

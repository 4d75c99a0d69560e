/*
 * Adapts a (View) -> Unit lambda into a View.OnClickListener.
 */
package ui.installation

import android.view.View

class LambdaClickListener2(private val action: (View) -> Unit) : View.OnClickListener {

    override fun onClick(v: View) = action(v)
}

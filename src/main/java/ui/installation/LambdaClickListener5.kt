/*
 * Wraps a Kotlin lambda as View.OnClickListener, forwarding the clicked view.
 */
package ui.installation

import android.view.View

class LambdaClickListener5(private val listener: (View?) -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener(v)
    }
}

/*
 * Adapts a lambda to View.OnClickListener; onClick returns the lambda's Unit result.
 */
package app.experience

import android.view.View

class OnClickDelegate(private val listener: (v: View?) -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) = listener(v)
}

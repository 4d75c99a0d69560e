/*
 * Wraps a lambda as a View.OnClickListener and invokes it with the clicked view.
 */
package app.experience

import android.view.View

class InvokeClickListener2 (private val listener: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        listener.invoke(v)
    }
}

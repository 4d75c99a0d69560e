/*
 * Adapts a lambda into a View.OnClickListener, passing the clicked view.
 */
package app.experience

import android.view.View

class ViewClickInvoker(private val action: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        action(v)
    }
}

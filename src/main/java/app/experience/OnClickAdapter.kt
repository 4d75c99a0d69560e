/*
 * Wraps a Kotlin lambda as a View.OnClickListener, forwarding each click's view.
 */
package app.experience

import android.view.View

class OnClickAdapter(private val listener: (v: View?) -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener.invoke(v)
    }
}

/*
 * Wraps a Kotlin lambda as View.OnClickListener, handing it each clicked view.
 */
package app.experience

import android.view.View

class ViewClickDispatchListener(private val handler: (View) -> Unit) : View.OnClickListener {

    override fun onClick(v: View) {
        handler.invoke(v)
    }
}

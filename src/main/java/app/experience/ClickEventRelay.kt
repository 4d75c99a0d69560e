/*
 * Forwards each click to the given lambda along with the clicked view.
 */
package app.experience

import android.view.View

class ClickEventRelay(private val callback: (View) -> Unit) : View.OnClickListener {

    override fun onClick(view: View) {
        callback(view)
    }
}

/*
 * Adapts a Kotlin lambda to View.OnClickListener, forwarding each clicked view.
 */
package app.dialog

import android.view.View

internal class ViewClickListener(private val callback: (View) -> Unit) : View.OnClickListener {

    override fun onClick(view: View) {
        callback(view)
    }

}

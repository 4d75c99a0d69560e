/*
 * Wraps a lambda as a View.OnClickListener and passes each clicked view to it.
 */
package ui.installation

import android.view.View

class ViewClickListenerAdapter(private val callback: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        callback(view)
    }
}

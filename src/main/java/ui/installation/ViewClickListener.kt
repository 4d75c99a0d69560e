/*
 * Turns a Kotlin lambda into a View.OnClickListener, passing the clicked view.
 */
package ui.installation

import android.view.View

class ViewClickListener(private val callback: (View) ->  Unit): View.OnClickListener {
    override fun onClick(v: View) {
        callback(v)
    }
}

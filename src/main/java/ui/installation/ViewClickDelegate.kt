/*
 * Wraps a lambda as a View.OnClickListener, passing the clicked view straight through.
 */
package ui.installation

import android.view.View

class ViewClickDelegate(
    private val handler: (View) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View) {
        handler(v)
    }
}

/*
 * Wraps a (View) -> Unit lambda as a View.OnClickListener and passes it the clicked view.
 */
package ui.installation

import android.view.View

class UnitClickListener(private val callback: ((View) -> Unit)) : View.OnClickListener {
    override fun onClick(v: View) {
        callback(v)
    }
}

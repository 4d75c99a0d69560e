/*
 * Wraps a lambda as a View.OnClickListener; onClick passes the possibly null view to it.
 */
package ui.installation

import android.view.View

class ClickListener2(private val listener: (v: View?) -> Unit) : View.OnClickListener {

    override fun onClick(v: View?) = listener(v)
}

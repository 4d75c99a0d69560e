/*
 * Adapts a Kotlin function to View.OnClickListener and passes the clicked view straight through.
 */
package app.adapters

import android.view.View

class ViewInvokeClickListener(private val f : (View?) -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        f.invoke(v)
    }
}

/*
 * Adapts a lambda to View.OnClickListener, passing the clicked view through.
 */
package app.selection

import android.view.View

class FunctionClickListener(private val functionToCall: (view: View) -> Unit): View.OnClickListener {

    override fun onClick(v: View) {
        functionToCall(v)
    }
}

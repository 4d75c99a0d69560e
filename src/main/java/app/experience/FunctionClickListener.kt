/*
 * Adapts a Kotlin lambda to View.OnClickListener, passing the clicked view through.
 */
package app.experience

import android.view.View

class FunctionClickListener(private val callback: (View) -> Unit): View.OnClickListener {
    override fun onClick(v: View) {
        callback.invoke(v)
    }
}

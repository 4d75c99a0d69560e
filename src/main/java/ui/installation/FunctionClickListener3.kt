/*
 * Forwards each click to a Kotlin function that takes the clicked view.
 */
package ui.installation

import android.view.View

class FunctionClickListener3(
    private val callback: (View) -> Unit
) : View.OnClickListener {


    override fun onClick(view: View) {
        callback.invoke(view)
    }
}

/*
 * Adapts a Kotlin lambda to View.OnClickListener and passes the clicked view through.
 */
package app.experience

import android.view.View

class ClickCallbackAdapter(private val callback: (View) -> Unit) : View.OnClickListener {

    override fun onClick(view: View) {
        callback(view)
    }
}

package app.experience

import android.view.View

// Bridge that wraps a lambda as an Android OnClickListener
class ClickHandlerWrapper(private val callback: (View) -> Unit) : View.OnClickListener {

    /**
     * Every click reaches the callback; nothing here filters or debounces clicks.
     */
    override fun onClick(view: View) {
        callback(view)
    }
}

/*
 * Adapts a Kotlin lambda to View.OnClickListener for scheduler day rows.
 */
package app.ui.adapter

import android.view.View

class DayClickDelegate(private val listener: (v: View?) -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener(v)
    }
}

/*
 * Adapts a lambda to View.OnLongClickListener, returning its Boolean as the consumed flag.
 */
package app.adapters

import android.view.View

class FunctionLongClickListener(private val callback: (View?) -> Boolean) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        return callback(v)
    }

}

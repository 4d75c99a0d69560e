/*
 * Adapts a lambda to View.OnLongClickListener; its Boolean result tells Android whether the press
 * was consumed.
 */
package com.selranex.walia.ui.devicesexperiencescomponent.view

import android.view.View

class LambdaLongClickListener(private val action: (View?) -> Boolean) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean = action(v)
}

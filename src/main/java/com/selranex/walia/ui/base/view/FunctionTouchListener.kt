/*
 * Adapts a Kotlin function into a View.OnTouchListener; its Boolean result decides whether the
 * touch is consumed.
 */
package com.selranex.walia.ui.base.view

import android.view.MotionEvent
import android.view.View

class FunctionTouchListener(private val function: (View?, MotionEvent?) -> Boolean) :
    View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = function.invoke(v, event)
}

/*
 * Adapts a Kotlin function into a View.OnClickListener and forwards the clicked view.
 */
package com.selranex.walia.ui.base.view

import android.view.View

class FunctionClickListener(private val function: (View?) -> Unit): View.OnClickListener {
    override fun onClick(v: View?) = function.invoke(v)
}

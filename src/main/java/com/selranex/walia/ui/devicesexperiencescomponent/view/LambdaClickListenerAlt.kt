/*
 * Same adapter as LambdaClickListener: runs the lambda with the clicked view.
 */
package com.selranex.walia.ui.devicesexperiencescomponent.view

import android.view.View

class LambdaClickListenerAlt(private val action: (View?) -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) { action(v) }
}

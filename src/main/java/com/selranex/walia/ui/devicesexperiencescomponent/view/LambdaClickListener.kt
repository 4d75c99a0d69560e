/*
 * Adapts a Kotlin lambda to View.OnClickListener, passing the clicked view through.
 */
package com.selranex.walia.ui.devicesexperiencescomponent.view

import android.view.View

class LambdaClickListener(private val action: (View?) -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) { action(v) }
}

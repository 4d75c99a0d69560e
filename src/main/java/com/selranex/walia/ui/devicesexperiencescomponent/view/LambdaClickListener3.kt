/*
 * Adapts a Kotlin function to View.OnClickListener, passing each clicked view to it.
 */
package com.selranex.walia.ui.devicesexperiencescomponent.view

import android.view.View

class LambdaClickListener3(private val action: (view: View) -> Unit) :
    View.OnClickListener {

    override fun onClick(view: View) {
        action(view)
    }
}

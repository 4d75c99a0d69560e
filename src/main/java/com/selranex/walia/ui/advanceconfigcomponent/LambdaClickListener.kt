/*
 * Android click listener that forwards each click to the given lambda.
 */
package com.selranex.walia.ui.advanceconfigcomponent

import android.view.View

class LambdaClickListener(private val action: (View) -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        action(v)
    }
}

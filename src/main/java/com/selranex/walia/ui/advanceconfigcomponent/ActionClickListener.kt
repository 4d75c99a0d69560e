/*
 * Adapts a lambda to View.OnClickListener by handing the clicked view to it.
 */
package com.selranex.walia.ui.advanceconfigcomponent

import android.view.View

class ActionClickListener(
    private val action: (View) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        action(v)
    }
}

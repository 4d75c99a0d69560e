/*
 * Adapts a lambda to View clicks; a null view throws before the lambda runs.
 */
package app.listeners

import android.view.View

class ClickListener(private val action: (View) -> Unit) : View.OnClickListener {

    override fun onClick(view: View?) = action(view!!)
}

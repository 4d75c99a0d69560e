/*
 * Turns a lambda into a View.OnClickListener, forwarding the clicked view.
 */
package app.experience

import android.view.View

class ViewClickLambdaAdapter(private val action: (View?) -> Unit): View.OnClickListener {
    override fun onClick(v: View?) {
        action(v)
    }
}

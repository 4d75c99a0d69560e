/*
 * Wraps a function as a View.OnClickListener that forwards each clicked view to it.
 */
package app.experience

import android.view.View

class LambdaClickListener3(private val callback: (View?) -> Unit): View.OnClickListener {
    override fun onClick(v: View?) {
        callback(v)
    }

}

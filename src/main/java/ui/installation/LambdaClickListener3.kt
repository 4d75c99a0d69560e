/*
 * Forwards every click, with its possibly null view, to the given lambda.
 */
package ui.installation

import android.view.View

class LambdaClickListener3(private val callback: (View?) -> Unit) : View.OnClickListener {

    override fun onClick(view: View?) {
        callback.invoke(view)
    }
}

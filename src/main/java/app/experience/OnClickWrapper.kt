/*
 * Lets a Kotlin function act as a View.OnClickListener, passing each clicked view through and
 * ignoring the function's result.
 */
package app.experience

import android.view.View

class OnClickWrapper(
    private val function: (View?) -> Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        function(view)
    }
}

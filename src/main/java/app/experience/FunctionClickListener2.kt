package app.experience

import android.view.View

/**
 * This class is just a wrapping of an OnClick lambda echo inside an
 * OnClick listener that can be passed to UI widgets
 */
class FunctionClickListener2 (val action: (View) -> Unit): View.OnClickListener {

    /**
     * Passes the clicked view straight to the lambda.
     */
    override fun onClick(view: View) {
        action.invoke(view)
    }
}

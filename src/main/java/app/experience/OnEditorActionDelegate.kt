/*
 * Adapts a three-argument lambda to TextView.OnEditorActionListener, returning the lambda's
 * Boolean so it decides whether the action is consumed.
 */
package app.experience

import android.view.KeyEvent
import android.widget.TextView

class OnEditorActionDelegate(private val listener: (TextView?, Int, KeyEvent?) -> Boolean) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView?, i: Int, keyEvent: KeyEvent?) =
        listener.invoke(textView, i, keyEvent)

}

/*
 * Wraps a lambda as a TextView.OnEditorActionListener, passing its three arguments through and
 * returning its result as the consumed flag.
 */
package ui.installation

import android.view.KeyEvent
import android.widget.TextView

class EditorActionAdapter(private val action: (TextView?, Int, KeyEvent?) -> Boolean) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, i: Int, event: KeyEvent?): Boolean {
        return action(view,i,event)
    }
}

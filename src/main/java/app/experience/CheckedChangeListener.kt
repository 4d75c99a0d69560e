/*
 * Adapts a two-argument lambda to CompoundButton.OnCheckedChangeListener, forwarding the button
 * and its new checked state.
 */
package app.experience

import android.widget.CompoundButton

class CheckedChangeListener(private val callback: (CompoundButton, Boolean) -> Unit) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        callback(buttonView, isChecked)
    }
}

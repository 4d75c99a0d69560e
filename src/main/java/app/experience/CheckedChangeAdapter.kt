/*
 * Wraps a lambda as a CompoundButton checked-change listener and hands it each button and new
 * checked state unchanged.
 */
package app.experience

import android.widget.CompoundButton

class CheckedChangeAdapter(private val changeAction: (buttonView: CompoundButton?, isChecked: Boolean) -> Unit): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        changeAction(buttonView, isChecked)
    }
}

/*
 * Adapts a lambda to CompoundButton's checked-change callback, forwarding the button and new
 * checked state unchanged.
 */
package app.listeners

import android.widget.CompoundButton

class CheckedChangeListener(private val action: (CompoundButton, Boolean) -> Unit) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) =
        action(compoundButton, isChecked)
}

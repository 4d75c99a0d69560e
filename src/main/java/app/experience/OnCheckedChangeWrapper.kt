/*
 * Lets a Kotlin function act as a CompoundButton.OnCheckedChangeListener, passing the button and
 * its new checked state; the function's return value is ignored.
 */
package app.experience

import android.widget.CompoundButton

class OnCheckedChangeWrapper(
    private val function: (CompoundButton?, Boolean) -> Any
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        function(compoundButton, isChecked)
    }
}

package app.experience

import android.widget.CompoundButton

/**
 * This class is just a wrapping of an Checked-change lambda echo inside an
 * Checked-change listener that can be passed to UI widgets
 */
class FunctionCheckedListener(val action: (CompoundButton, Boolean) -> Unit):
        CompoundButton.OnCheckedChangeListener {
    /**
     * Forwards the widget and its new checked state unchanged to the lambda.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton, ischecked: Boolean) {
        action.invoke(compoundButton, ischecked)
    }
}

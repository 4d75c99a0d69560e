/*
 * Ignores the before and during callbacks and runs the stored action after each change.
 */
package text

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher that runs an action after each edit.
 */
class CallbackTextWatcher : TextWatcher {
    private var afterTextChangedAction: (() -> Unit)? = null

    /**
     * Each call replaces the previous action.
     */
    fun setAfterTextChangedAction(action: () -> Unit) {
        afterTextChangedAction = action
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Until an action is set, edits do nothing.
     */
    override fun afterTextChanged(s: Editable?) {
        afterTextChangedAction?.invoke()
    }
}

/*
 * Extends AppCompatEditText with one method that wires an editor-action listener to report Done.
 */
package com.selranex.walia.ui.uicomponents

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText

/**
 * The app's text field: tells its listener when the keyboard's Done action is pressed.
 */
class WaliaEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    interface EditorDoneListener {
        fun onImeDone()
    }

    /**
     * Replaces any earlier editor-action listener; a null listener makes Done report nothing.
     */
    fun setEditorDoneListener(listener: EditorDoneListener?) {
        setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) listener?.onImeDone()
            // false leaves the action unconsumed, so TextView's default handling still runs.
            false
        }
    }
}

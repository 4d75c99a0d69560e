// Stand-in for Anko's __TextWatcher (org.jetbrains.anko:anko-sdk27-listeners 0.10.8, served by no
// registry): a TextWatcher that hands each edit's result to the afterTextChanged listener.
package org.jetbrains.anko.sdk27.listeners

import android.text.Editable
import android.text.TextWatcher

class __TextWatcher : TextWatcher {
    private var afterTextChanged: ((Editable?) -> Unit)? = null

    fun afterTextChanged(listener: (Editable?) -> Unit) {
        afterTextChanged = listener
    }

    /**
     * Anko forwards these two to listeners set by same-named methods; here they do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        afterTextChanged?.invoke(s)
    }
}

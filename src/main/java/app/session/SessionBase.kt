/*
 * Base for analytics session events: the tag goes to CustomEvent, and a per-session boolean in the
 * private "fba_pref" preferences records whether the event is registered.
 */
package app.session

import android.content.Context
import androidx.core.content.edit
import app.analytics.CustomEvent

open class SessionBase(
    private val context: Context,
    tag: String,
    private val preferencesTAG: String,
) : CustomEvent(tag) {

    fun markRegistered() = setRegistered(true)

    fun markUnregistered() = setRegistered(false)

    /**
     * The edit extension applies asynchronously by default, and a key never written reads as false
     * in isRegistered.
     */
    private fun setRegistered(value: Boolean) = context
        .getSharedPreferences("fba_pref", Context.MODE_PRIVATE)
        .edit {
            putBoolean(preferencesTAG, value)
        }

    fun isRegistered() =
        context.getSharedPreferences("fba_pref", Context.MODE_PRIVATE).getBoolean(
            preferencesTAG,
            false
        )
}

/*
 * Analytics session for troubleshooting, with its own registered-flag preference key.
 */
package app.session

import android.content.Context

class TroubleshootingSession(context: Context) : SessionBase(
    context,
    "session_troubleshooting",
    "PREF_SESSION_TROUBLESHOOTING_EVENT_REGISTERED",
)

/*
 * Analytics session for advanced configurations, with its own registered-flag preference key.
 */
package app.session

import android.content.Context

class AdvancedConfigsSession(context: Context) : SessionBase(
    context,
    "session_advanced_configurations",
    "PREF_SESSION_ADVANCED_CONFIGS_EVENT_REGISTERED",
)

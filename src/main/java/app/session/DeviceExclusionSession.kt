/*
 * Analytics session for device exclusion, with its own registered-flag preference key.
 */
package app.session

import android.content.Context

class DeviceExclusionSession(context: Context) : SessionBase(
    context,
    "session_device_exclusion",
    "PREF_DEVICE_EXCLUSION_EVENT_REGISTERED",
)

/*
 * Analytics session for device inclusion, with its own registered-flag preference key.
 */
package app.session

import android.content.Context

class DeviceInclusionSession(context: Context) : SessionBase(
    context,
    "session_device_inclusion",
    "PREF_DEVICE_INCLUSION_EVENT_REGISTERED",
)

/*
 * Analytics session for device interaction, with its own registered-flag preference key.
 */
package app.session

import android.content.Context

class DeviceInteractionSession(context: Context) : SessionBase(
    context,
    "session_device_interaction",
    "PREF_DEVICE_INTERACTION_EVENT_REGISTERED",
)

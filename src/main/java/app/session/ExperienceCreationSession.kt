/*
 * Analytics session for experience creation, with its own registered-flag preference key.
 */
package app.session

import android.content.Context

class ExperienceCreationSession(context: Context) : SessionBase(
    context,
    "session_experience_creation",
    "PREF_SESSION_EXPERIENCE_CREATION_EVENT_REGISTERED",
)

/*
 * Analytics session for experience interaction, with its own registered-flag preference key.
 */
package app.session

import android.content.Context

class ExperienceInteractionSession(context: Context) : SessionBase(
    context,
    "session_experience_interaction",
    "PREF_SESSION_EXPERIENCE_INTERACTION_EVENT_REGISTERED",
)

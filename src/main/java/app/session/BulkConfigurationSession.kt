/*
 * Analytics session for bulk configuration creation, with its own registered-flag key.
 */
package app.session

import android.content.Context

class BulkConfigurationSession(context: Context) : SessionBase(
    context,
    "session_bulk_configuration_creation",
    "PREF_SESSION_BULK_CONFIGS_EVENT_REGISTERED",
)

/*
 * Each subclass names its own private SharedPreferences file, so the three trackers keep separate
 * id sets. An id counts as present when its key exists.
 */
package trackers

import android.content.Context

/**
 * Ids already counted for analytics in the current session, kept in their own preferences file
 * until the session restarts and the trackers are flushed.
 */
abstract class ExperienceStore(context: Context, name: String) {
    private val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun contains(id: String) = preferences.contains(id)

    /**
     * apply() writes to disk in the background, but contains sees the id at once; adding an id
     * twice changes nothing.
     */
    fun add(id: String) = preferences.edit().putBoolean(id, true).apply()

    fun remove(id: String) = preferences.edit().remove(id).apply()

    /**
     * Clears only this tracker's file.
     */
    fun flush() = preferences.edit().clear().apply()
}

class AppTracker(context: Context) : ExperienceStore(context, "fba_app_tracker")

class DeviceTracker(context: Context) : ExperienceStore(context, "fba_device_tracker")

class NetworkTracker(context: Context) : ExperienceStore(context, "fba_network_tracker")

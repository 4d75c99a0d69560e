/*
 * Tracks analytics sessions through a start timestamp kept in private shared preferences and one
 * countdown timer. initSessionTimer must run before startSessionTimer, because starting with no
 * timer does nothing. When the timer finishes, endSession logs a session restart through
 * AnalyticsTracker and then stores the current time as the new session start.
 */
package app.analytics

import android.content.Context
import android.os.CountDownTimer
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info

object SessionManager {
    private val LOGGER = AnkoLogger(javaClass)
    private var sessionTimer: CountDownTimer? = null

    fun getLastSessionStart(context: Context): Long {
        val sharedPreferences = context.getSharedPreferences("fba_pref", Context.MODE_PRIVATE)
        // Returns 0 when no start was ever saved, so isSessionExpired is true on a first run,
        // because the current time minus 0 exceeds the limit.
        return sharedPreferences.getLong("PREF_LAST_SESSION_STARTED", 0)
    }

    fun saveSessionStart(context: Context) {
        val currentTime = System.currentTimeMillis()

        val sharedPreferences = context.getSharedPreferences("fba_pref", Context.MODE_PRIVATE)

        val editor = sharedPreferences.edit()
        editor.putLong("PREF_LAST_SESSION_STARTED", currentTime)

        LOGGER.info { "Set session start timestamp: $currentTime" }

        // apply updates the in-memory preferences at once and writes them to disk asynchronously.
        editor.apply()
    }

    // A session counts as expired 30 minutes after its recorded start
    fun isSessionExpired(context: Context): Boolean {
        return System.currentTimeMillis() - getLastSessionStart(context) > 1800000L
    }

    fun initSessionTimer(context: Context) {
        val noTimer = sessionTimer == null
        if (noTimer) {
            LOGGER.info { "Init session start timer" }
            sessionTimer = SessionTimer(context)
        } else {
            LOGGER.info { "Session timer already initialized" }
        }
    }

    fun startSessionTimer() {
        LOGGER.info { "Start session start timer" }
        sessionTimer?.start()
    }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun onSessionStateChanged(active: Boolean) {
    }

    fun endSession(context: Context) {
        AnalyticsTracker.logSessionRestart(context)
        saveSessionStart(context)
    }

    /**
     * Counts down 10000 ms with a tick interval of the same length, so onTick has nothing to do
     * and only onFinish matters.
     */
    private class SessionTimer(val context: Context): CountDownTimer(10000L, 10000L) {
        override fun onTick(millisUntilFinished: Long) = Unit

        override fun onFinish() {
            endSession(context)
            onSessionStateChanged(active = false)
        }
    }
}

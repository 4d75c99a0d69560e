/*
 * Sends analytics events to Firebase Analytics and resets per-session state when a session
 * restarts. Screen names go through ScreenNameMapper and are logged under the standard screen_view
 * event. Custom and session events are logged under their own tag, with a bundle that maps that
 * tag to customEvent. Session events pass a registration check first, and logSessionRestart logs a
 * restart event, clears the registration marks of a fixed set of session events and flushes the
 * app, device and network trackers.
 */
package app.analytics

import android.app.Activity
import android.content.Context
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info
import app.session.AdvancedConfigsSession
import app.session.BulkConfigurationSession
import app.session.DeviceExclusionSession
import app.session.DeviceInclusionSession
import app.session.DeviceInteractionSession
import app.session.ExperienceCreationSession
import app.session.ExperienceInteractionSession
import app.session.SessionBase
import app.session.TroubleshootingSession
import trackers.AppTracker
import trackers.DeviceTracker
import trackers.ExperienceStore
import trackers.NetworkTracker

object AnalyticsTracker {
    private val LOGGER = AnkoLogger(javaClass)

    fun logScreenView(activity: Activity, screenName: String?) {
        if ("global" == "global") {
            // The raw name is mapped first, so Firebase receives the mapped value while the log
            // line shows both the raw and the mapped name.
            val mappedScreen = ScreenNameMapper.INSTANCE.mapScreenName(screenName)
            LOGGER.info { "log screen $screenName to analytics as $mappedScreen" }
            LOGGER.info { "log screen -----------------------------------------------------------------" }
            FirebaseAnalytics.getInstance(activity).logEvent("screen_view", bundleOf("screen_name" to mappedScreen))
        }
    }

    fun logEvent(context: Context, customEvent: CustomEvent) {
        if ("global" == "global") {
            LOGGER.info { "REGISTER CUSTOM EVENT: ${customEvent.tag}" }
            FirebaseAnalytics.getInstance(context).logEvent(customEvent.tag, bundleOf(customEvent.tag to "customEvent"))
        }
    }

    fun logSessionRestart(context: Context) {
        if ("global" == "global") {
            // The restart event is sent before the session marks are cleared and the trackers are
            // flushed.
            FirebaseAnalytics.getInstance(context).logEvent("session_restart", bundleOf("session_restart" to "customEvent"))
            finishSessionEvents(context)
            flushTrackers(context)
        }
    }

    private fun createTrackers(context: Context): ArrayList<ExperienceStore> {
        return arrayListOf(
            AppTracker(context),
            DeviceTracker(context),
            NetworkTracker(context)
        )
    }

    private fun flushTrackers(context: Context) {
        createTrackers(context).forEach { it.flush() }
    }

    /**
     * New instances are built on each call, and this list fixes which eight session types have
     * their registration mark cleared on restart.
     */
    private fun createSessionEvents(context: Context): ArrayList<SessionBase> {
        return arrayListOf(
            DeviceInteractionSession(context),
            DeviceInclusionSession(context),
            DeviceExclusionSession(context),
            TroubleshootingSession(context),
            ExperienceCreationSession(context),
            ExperienceInteractionSession(context),
            BulkConfigurationSession(context),
            AdvancedConfigsSession(context),
        )
    }

    fun logSingleSessionEvent(context: Context, sessionEvent: SessionBase) {
        if ("global" == "global") {
            // The event is logged and then marked, so a later call with an event whose
            // isRegistered reports true only writes a log line.
            if (!sessionEvent.isRegistered()) {
                LOGGER.info { "Register single session event -> ${sessionEvent.tag}" }
                FirebaseAnalytics.getInstance(context).logEvent(sessionEvent.tag, bundleOf(sessionEvent.tag to "customEvent"))
                sessionEvent.markRegistered()
            } else {
                LOGGER.info { "Single session event -> ${sessionEvent.tag} has already been registered in this session" }
            }
        }
    }

    private fun finishSessionEvents(context: Context) {
        createSessionEvents(context).forEach { it.markUnregistered() }
    }
}

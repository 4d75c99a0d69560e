/*
 * Sets up process-wide services when the app starts and tracks whether the app is visible.
 * onCreate publishes the instance through the companion, sets the default Realm database, installs
 * a default font through ViewPump and starts the session timer. It also registers the instance as
 * a process lifecycle observer, so the ON_START and ON_STOP handlers update inForeground and pass
 * session bookkeeping to SessionManager.
 */
package com.selranex.walia

import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import io.github.inflationx.viewpump.ViewPump
import app.injection.HiltBaseApplication
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.realm.Realm
import io.realm.RealmConfiguration
import app.analytics.SessionManager

class WaliaApp : HiltBaseApplication(), LifecycleObserver {

    /**
     * Stays null until the first ON_START or ON_STOP arrives, so callers must treat null as not
     * yet known.
     */
    var inForeground: Boolean? = null
        private set

    companion object {
        /**
         * Assigned in onCreate; reading appContext or isInForeground before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: WaliaApp
            private set

        val appContext: Context
            get() = instance.applicationContext

        val isInForeground: Boolean?
            get() = instance.inForeground
    }

    private fun cancelNotifications() {
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
    }

    override fun onCreate() {
        super.onCreate()
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        instance = this

        Realm.init(this)
        // deleteRealmIfMigrationNeeded wipes the stored data, instead of migrating it, whenever
        // the schema no longer matches the file.
        val config = RealmConfiguration.Builder()
            .name("default.realm")
            .deleteRealmIfMigrationNeeded()
            .compactOnLaunch()
            .schemaVersion(0)
            .build()
        Realm.setDefaultConfiguration(config)

        ViewPump.init(
            ViewPump.builder().addInterceptor(
                CalligraphyInterceptor(
                    CalligraphyConfig.Builder().setDefaultFontPath(
                        getString(R.string.fonts_brandon_text_light)
                    ).setFontAttrId(R.attr.fontPath).build()
                )
            ).build()
        )

        SessionManager.initSessionTimer(applicationContext)
    }

    /**
     * The following functions are related to the app's life cycle. They help determine if the app is in the
     * background or not.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        inForeground = false
        // Runs on every move to the background, when the last activity of the process stops.
        SessionManager.saveSessionStart(applicationContext)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        inForeground = true
        // Clears every notification posted by this app once the user returns.
        cancelNotifications()
        // The timer is restarted only when SessionManager reports the session as expired.
        if (SessionManager.isSessionExpired(applicationContext)) {
            SessionManager.startSessionTimer()
        }
    }
}

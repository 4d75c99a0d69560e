/*
 * Receives Firebase Cloud Messaging callbacks. Each incoming message's data payload is logged and
 * turned into a high-priority notification, and each refreshed token is stored and announced.
 * onMessageReceived hands the message to createNotification, which picks the tap target from
 * WaliaApp.isInForeground, adds a deep link for admin-privilege requests and posts on the
 * "channel_1" channel. onNewToken hands the token to sendRegistrationTokenToSns, which saves it
 * through the injected preferenceHelper before posting a FirebaseTokenEvent on the default
 * EventBus.
 */
package com.selranex.walia.data.push

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log
import com.google.firebase.messaging.RemoteMessage
import com.selranex.walia.R
import com.selranex.walia.WaliaApp
import com.selranex.walia.data.preferences.PreferenceHelper
import com.selranex.walia.ui.splash.view.SplashActivity
import java.net.URLEncoder
import events.FirebaseTokenEvent
import javax.inject.Inject
import androidx.core.app.NotificationCompat
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.AnkoLogger

class PushMessagingService : Hilt_PushMessagingService(), AnkoLogger {

    var installationId: String? = null
    var email: String? = null
    var title: String? = null

    /**
     * Filled by Hilt injection; being lateinit, any read before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var preferenceHelper: PreferenceHelper

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun createNotification(message: RemoteMessage) {
        // Only when the app reports itself in the foreground does tapping the notification fire a
        // bare action intent; otherwise the tap launches SplashActivity.
        var intent: Intent = if (WaliaApp.isInForeground == true) {
            Intent("Dismiss notification action")
        } else {
            Intent(this, SplashActivity::class.java)
        }
        // Admin-privilege requests attach a deep link to the tap intent, built from the
        // sns_deep_link string plus the sender's installationId and email. A missing key becomes
        // an empty parameter.
        if (message.data["notificationId"] == "requestAdminPrivileges") {
            val emailEncoded = message.data["email"].orEmpty().let {
                URLEncoder.encode(it, "utf-8")
            }
            val uri = message.data["installationId"].orEmpty().let {
                Uri.parse(getString(R.string.sns_deep_link) +"/en/market?country=&installationId=$it&email=$emailEncoded&_id=request-admin")
            }
            intent.data = uri
        }
        // Android S and later require an explicit mutability flag, so the immutable flag is passed
        // there. Older versions get flags 0.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(this, 0, intent, 0)
        }

        if (Log.isLoggable(loggerTag, Log.INFO)) {
            Log.i(loggerTag, "Handle notification")
        }

        // The same default notification sound goes to the builder, for versions before O, and to
        // the channel, for O and later.
        val notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val audioAttributes =
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setLegacyStreamType(AudioManager.STREAM_RING)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                .build()

        // Title and body come from the data payload, not a notification payload, so a message
        // lacking those keys shows empty text. Priority 1 is the high priority level.
        val notificationBuilder =
            NotificationCompat.Builder(this, "channel_1")
                .setSmallIcon(R.drawable.ic_app_notification)
                .setContentTitle(message.data["title"])
                .setContentText(message.data["body"])
                .setStyle(NotificationCompat.BigTextStyle())
                .setPriority(1)
                .setSound(notificationSound)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from Android O on. Re-creating an existing "channel_1" leaves its
        // importance and sound as they were first set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "channel_1",
                "Info",
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.enableLights(true)
            channel.enableVibration(true)
            channel.setSound(notificationSound, audioAttributes)

            notificationBuilder.setChannelId("channel_1")
            notificationManager.createNotificationChannel(channel)
        }
        // The current time truncated to Int serves as the notification id, so each message is
        // posted as a new notification instead of replacing the last one.
        notificationManager.notify(System.currentTimeMillis().toInt(), notificationBuilder.build())
    }

    /**
     * The token is stored before the event is posted, so anything reacting to FirebaseTokenEvent
     * finds it already saved.
     */
    private fun sendRegistrationTokenToSns(token: String) {
        preferenceHelper.setFirebaseToken(token)
        EventBus.getDefault().post(FirebaseTokenEvent())
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        if (Log.isLoggable(loggerTag, Log.INFO)) {
            Log.i(loggerTag, "Message received")
        }
        // Every key/value pair of the data payload is logged at INFO, but only when that level is
        // enabled for loggerTag.
        message.data.entries.forEach { entry ->
            if (Log.isLoggable(loggerTag, Log.INFO)) {
                Log.i(loggerTag, "${entry.key}: ${entry.value}")
            }
        }
        createNotification(message)
    }
    /**
     * Called when a new token for the default Firebase project is generated.
     */
    override fun onNewToken(token: String) {
        if (Log.isLoggable(loggerTag, Log.INFO)) {
            Log.i(loggerTag, "FirebaseCloudMessaging refreshed token")
        }
        if (Log.isLoggable(loggerTag, Log.INFO)) {
            Log.i(loggerTag, "Push token refreshed")
        }
        sendRegistrationTokenToSns(token)
    }
}

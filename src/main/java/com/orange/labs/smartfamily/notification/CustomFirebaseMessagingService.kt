/*
 * Receives Firebase Cloud Messaging pushes and token changes for the app. Each incoming message is
 * offered to Airship when it is running. Its data map goes to PushDispatcher when non-empty, and a
 * notification payload with both a title and a body becomes a local system notification. That
 * notification opens the splash screen, carrying the data map as extras for the two event types
 * that need it. A new token is likewise registered with Airship when it is running, and then
 * triggers a member token check.
 */
package com.orange.labs.smartfamily.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.core.withClearTop
import app.core.withNewTask
import app.home.notifications.HomeSessionManager
import app.push.PushDispatcher
import airship.AirshipHelper
import logging.Logger2
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.orange.labs.smartfamily.splashscreen.SplashScreenActivity
import com.orange.maison.connectee.R
import com.urbanairship.UAirship
import notification.NotificationEvent
import java.util.Random

class CustomFirebaseMessagingService : FirebaseMessagingService() {

    private val notificationManager by lazy<NotificationManager> {
        baseContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Shared source for both the PendingIntent request code and the notification id in
     * showNotification.
     */
    private var random = Random()

    // region notification

    private fun buildIntent(data: Map<String, String>): Intent {
        // The event kind decides the intent. Rule actions and sensor events copy every key/value
        // pair of the data map into extras and start a new task. Any other event opens the splash
        // screen with clear-top and no extras.
        val notificationEvent = NotificationEvent.parse(data)
        return when (notificationEvent) {
            is NotificationEvent.SmuRuleAction -> {
                val intent = SplashScreenActivity.createIntent(this)
                for (entry in data.entries) {
                    intent.putExtra(entry.key, entry.value)
                }
                intent.withNewTask()
            }
            is NotificationEvent.SensorEventDetected -> {
                val intent = SplashScreenActivity.createIntent(this)
                for (entry in data.entries) {
                    intent.putExtra(entry.key, entry.value)
                }
                intent.withNewTask()
            }
            else -> {
                SplashScreenActivity.createIntent(this).withClearTop()
            }
        }

    }

    private fun showNotification(
        title: String,
        body: String,
        data: Map<String, String>
    ) {
        val intent = buildIntent(data)
        // A random request code keeps each notification's PendingIntent distinct, since intents
        // that differ only in extras would otherwise match an existing PendingIntent.
        // FLAG_ONE_SHOT lets it fire once.
        val pendingIntent =
            PendingIntent.getActivity(this, random.nextInt(), intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        val channelId = getString(R.string.notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val builder =
            NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ico_status_bar)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent).apply {
                    setColor(ContextCompat.getColor(this@CustomFirebaseMessagingService, R.color.brand_orange_with_white))
                }
        // A random id adds a new notification rather than replacing an earlier one.
        notificationManager.notify(random.nextInt(), builder.build())
    }

    // endregion

    // region FirebaseMessagingService

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        Logger2.debug(("From: ${remoteMessage.from}"))

        if (UAirship.isFlying()) {
            AirshipHelper.handleMessage(applicationContext, remoteMessage)
        }

        remoteMessage.data.let { data ->
            if (data.isNotEmpty()) {
                Logger2.debug("Message data payload: $data")
                PushDispatcher.dispatch(data)
            }
        }

        remoteMessage.notification?.let {
            Logger2.debug("Message Notification Body: ${it.body}")
            // Only a payload with both title and body is shown. A payload missing either is logged
            // and dropped, though its data map was already dispatched above.
            if (it.body != null && it.title != null) {
                showNotification(it.title!!, it.body!!, remoteMessage.data)
            } else {
                Logger2.warn("LS should not send text notification without body or title")
            }
        }
    }

    override fun onNewToken(token: String) {
        Logger2.info("[FirebaseToken] New token detected")

        if (UAirship.isFlying()) {
            AirshipHelper.registerToken(applicationContext)
        }

        HomeSessionManager.checkCurrentMemberToken()
    }

    // endregion
}

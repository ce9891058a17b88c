/*
 * Feeds hand-built RemoteMessage bundles to CustomFirebaseMessagingService and checks its two
 * outputs. The first is a posted notification whose content intent targets the splash screen. The
 * second is an AppEvent published on EventBus. The service is created once per test instance
 * through Robolectric, and message() turns key/value pairs into the bundle a RemoteMessage wraps.
 */
package com.orange.labs.smartfamily.notification

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import org.robolectric.RuntimeEnvironment
import app.devtool.AppEvent
import app.devtool.EventBus
import app.devtool.EventListener
import app.device3.DeviceUpdate
import com.google.firebase.messaging.RemoteMessage
import com.orange.labs.smartfamily.HomeEvent
import com.orange.labs.smartfamily.MockModeApplication
import com.orange.labs.smartfamily.splashscreen.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MockModeApplication::class)
class CustomFirebaseMessagingServiceTest {
    private val service = Robolectric.buildService(CustomFirebaseMessagingService::class.java).create().get()

    /**
     * Each pair becomes a string extra of the bundle, so every value, flags included, is given as
     * a string.
     */
    private fun message(vararg data: Pair<String, String>) = RemoteMessage(Bundle().apply {
        data.forEach { (key, value) -> putString(key, value) }
    })

    @Test
    fun sensorEventNotificationOpensTheSplashWithThePushDataInANewTask() {
        // FCM marks a message that carries a notification with this flag; without it RemoteMessage.notification is null.
        service.onMessageReceived(message(
            "gcm.notification.e" to "1",
            "gcm.notification.title" to "Porte d'entrée",
            "gcm.notification.body" to "Ouverture détectée",
            "notifType" to "SENSOR_EVENT_DETECTED",
            "sourceDeviceId" to "door-1"
        ))

        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // single() fails unless exactly one notification was posted.
        val notification = shadowOf(manager).allNotifications.single()
        // savedIntent is the Intent the PendingIntent was built from, so its extras show which
        // push data was copied through to the splash screen.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashScreenActivity::class.java.name, intent.component!!.className)
        assertEquals("SENSOR_EVENT_DETECTED", intent.getStringExtra("notifType"))
        assertEquals("door-1", intent.getStringExtra("sourceDeviceId"))
        // NEW_TASK is required because the activity is started from outside an activity context,
        // through the notification.
        assertTrue((intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK) != 0)
    }

    @Test
    fun dataMessageIsDispatchedToTheApp() {
        val received = mutableListOf<AppEvent>()
        val listener = object : EventListener {
            override fun onEvent(event: AppEvent) { received.add(event) }
        }
        // Only DEVICE_CHANGE events are collected; the listener is removed right after the call so
        // it collects nothing from later code.
        EventBus.subscribe(listener, HomeEvent.DEVICE_CHANGE)

        service.onMessageReceived(message(
            "notifType" to "DEVICE_DISCONNECTED",
            "payload" to """{"key":{"id":"plug-1","group":"DECT_ULE"}}"""
        ))
        EventBus.unsubscribe(listener)

        // Events are checked after unsubscribing, so dispatch must happen within
        // onMessageReceived; single() requires exactly one event, and the cast requires
        // DEVICE_DISCONNECTED to yield a Disconnected update whose deviceKey comes from the
        // payload's key object.
        assertEquals("plug-1", (received.single().payload as DeviceUpdate.Disconnected).deviceKey.id)
    }
}

/*
 * Shared helpers for Robolectric screen tests. mockMode switches the client config to repeatable
 * mock answers, clears the recorded logs and device changes, reinitializes DeviceRepository and
 * subscribes to DEVICE_CHANGE events; stop must follow it to drop that subscription. open builds
 * and starts an activity and then settles it: settle advances the main looper past the mock delays
 * and lays the window out 1080 pixels wide, so the view-tree helpers see a measured screen.
 * deviceService builds a proxy DeviceService for tests that supply their own service.
 */
package device.details

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import api.client.ApiError
import api.client.ApiResult
import app.ServiceLocator
import app.device2.DeviceService
import app.device3.DeviceUpdate
import app.devicegroup.DeviceRepository
import app.devtool.AppEvent
import app.devtool.EventBus
import app.devtool.EventListener
import com.orange.labs.smartfamily.HomeEvent
import com.orange.smartlife.client.ServiceError
import com.orange.smartlife.client.device.DeviceCommand
import logging.Logger2
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** Mock mode, looper and view-tree helpers shared by the device details tests. */
internal object DetailsTestSupport {
    /** Messages logged since [mockMode], e.g. the mock device service's "sendCommand() - …". */
    val logs = CopyOnWriteArrayList<String>()
    /** DEVICE_CHANGE updates dispatched since [mockMode] (the mock service answers ON/OFF commands with them). */
    val deviceChanges = CopyOnWriteArrayList<DeviceUpdate>()

    /**
     * Lazy, so the log tree is planted only on first access, however many tests call mockMode.
     */
    private val recorder by lazy {
        object : Logger2.Tree() {
            override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
                logs.add(message)
            }
        }.also { Logger2.plant(it) }
    }
    private val listener = object : EventListener {
        override fun onEvent(event: AppEvent) {
            (event.payload as? DeviceUpdate)?.let { deviceChanges.add(it) }
        }
    }

    fun mockMode() {
        with(ServiceLocator.getValueOrThrow().clientConfig) {
            mockLs.value = true
            // Turning randomness and refresh failures off keeps mock answers the same between
            // runs, which the assertions on texts and counts depend on.
            randomnessInMockResults.value = false
            dashboardRefreshFailure.value = false
            filterDeviceTypes.value = false
        }
        // Only reads the lazy value so that the tree is planted before anything is logged.
        recorder
        // Both lists live on this object across tests, so they are cleared here for each test to
        // see only its own entries.
        logs.clear()
        deviceChanges.clear()
        DeviceRepository.initialize()
        // Only DEVICE_CHANGE events are recorded, and of those only the ones whose payload is a
        // DeviceUpdate.
        EventBus.subscribe(listener, HomeEvent.DEVICE_CHANGE)
    }

    fun stop() = EventBus.unsubscribe(listener)

    fun <A : Activity> open(type: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(type, intent).setup().get().also { settle(it) }

    /** Lets the mock service answer (it answers after 0.8 to 2 s), then lays the screen out. */
    fun settle(activity: Activity, seconds: Long = 3) {
        // The three-second default covers the mock's longest two-second delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        activity.window.decorView.apply {
            // Exactly 1080 wide and at most 20000 high, then laid out at the measured height, so
            // long screens get a full layout.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
            layout(0, 0, 1080, measuredHeight)
        }
        // Runs tasks posted during measure and layout.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts shown on the screen. */
    fun shownTexts(activity: Activity): List<String> =
        views(activity.window.decorView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    fun <V : View> first(activity: Activity, type: Class<V>): V =
        views(activity.window.decorView).filterIsInstance(type).first()

    /**
     * Matches on the mock service's log text starting with sendCommand() and containing the id, so
     * an id that is part of another id matches both.
     */
    fun commandsSentTo(deviceId: String) = logs.filter { it.startsWith("sendCommand()") && it.contains(deviceId) }

    /** A device service that keeps the commands sent to it and answers, later on the main thread, every call that takes an ApiResult callback. */
    fun deviceService(commands: MutableList<DeviceCommand>, fails: Boolean = false): DeviceService =
        Proxy.newProxyInstance(DeviceService::class.java.classLoader, arrayOf(DeviceService::class.java)) { _, method, args ->
            args?.filterIsInstance<DeviceCommand>()?.forEach { commands.add(it) }
            @Suppress("UNCHECKED_CAST")
            (args?.lastOrNull() as? (ApiResult) -> Unit)?.let { callback ->
                Handler(Looper.getMainLooper()).post {
                    callback(if (fails) ApiResult.Failure(ApiError(Error("refused"), ServiceError.UNKNOWN)) else ApiResult.Completed)
                }
            }
            // Void methods return null; any method with a return value throws, so the proxy serves
            // only callback-style calls.
            if (method.returnType == Void.TYPE) null else throw UnsupportedOperationException(method.name)
        } as DeviceService

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
}

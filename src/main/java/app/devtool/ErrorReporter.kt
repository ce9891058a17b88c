package app.devtool

import org.greenrobot.eventbus.EventBus

/**
 * Posts error and refresh notices (DashboardEvent, DeviceErrorEvent...) to the screens that
 * subscribe to them with @Subscribe; BaseActivity and BaseFragment register such screens while
 * they are started.
 */
object ErrorReporter {
    fun post(event: Any) = EventBus.getDefault().post(event)

    internal fun register(subscriber: Any) {
        if (subscriber.javaClass.methods.any { it.isAnnotationPresent(org.greenrobot.eventbus.Subscribe::class.java) }) {
            EventBus.getDefault().register(subscriber)
        }
    }

    internal fun unregister(subscriber: Any) = EventBus.getDefault().unregister(subscriber)
}

/*
 * Routes each dispatched AppEvent to the listeners registered for its HomeEvent type, using a
 * singleton EnumMap that is pre-filled with an empty list for every enum constant.
 */
package app.devtool

import com.orange.labs.smartfamily.HomeEvent
import java.util.EnumMap

object EventBus {
    private val listeners = EnumMap<HomeEvent, ArrayList<EventListener>>(HomeEvent::class.java)

    init {
        HomeEvent.values().forEach { listeners[it] = ArrayList() }
    }

    /**
     * Iterates over a copy of the list, so a listener may subscribe or unsubscribe inside onEvent
     * without affecting this loop.
     */
    fun dispatch(event: AppEvent) {
        ArrayList<EventListener>().apply { addAll(listeners[event.type] ?: emptyList()) }.forEach { l ->
            l.onEvent(event)
        }
    }

    fun subscribe(eventListener: EventListener, event: HomeEvent) {
        listeners[event]?.add(eventListener)
    }

    /**
     * Removes the listener from every event's list, because one listener may be subscribed to
     * several event types.
     */
    fun unsubscribe(eventListener: EventListener) {
        listeners.values.forEach { l ->
            l.remove(eventListener)
        }
    }
}

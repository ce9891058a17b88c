/*
 * Logs each added event, then keeps it in a process-wide in-memory list.
 */
package app.events

import logging.Logger2

object EventLog {
    private val events = mutableListOf<AppEvent>()
    fun add(event: AppEvent) {
        Logger2.log("add event %s", event)
        events.add(event)
    }
}

package app.events

import logging.AppLogger

object EventLog {
    /**
     * Events are kept in insertion order for the life of the process.
     */
    private val events = mutableListOf<AppEvent>()
    fun add(event: AppEvent) {
        // Each event is logged before it is stored.
        AppLogger.log("add event %s", event)
        events.add(event)
    }
}

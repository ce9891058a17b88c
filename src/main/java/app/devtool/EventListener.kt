package app.devtool

/**
 * Receives the EventBus events it subscribed to.
 */
interface EventListener {
    fun onEvent(event: AppEvent)
}

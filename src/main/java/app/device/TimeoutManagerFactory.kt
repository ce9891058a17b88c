/*
 * Holds a TimeoutNotifier supplier whose default builds a new notifier per call.
 */
package app.device

/**
 * TIMEOUT MANAGER FACTORY
 */
object TimeoutManagerFactory {

    private val defaultFactory: () -> TimeoutNotifier = { TimeoutNotifier() }
    var factory: () -> TimeoutNotifier = defaultFactory
        private set

}

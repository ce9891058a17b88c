/*
 * Logging contract for error messages with extra arguments and an optional throwable.
 */
package api.client

interface ErrorLogger {
    fun error(message: String, vararg args: Any, throwable: Throwable? = null)
}

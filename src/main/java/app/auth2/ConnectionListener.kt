package app.auth2

/**
 * Told whether a session restore ended connected.
 */
interface ConnectionListener {
    fun onResult(success: Boolean)
}

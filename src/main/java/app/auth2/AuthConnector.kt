/*
 * Contract for an authentication backend that signs in, switches account, restores a session,
 * resets, and exposes its id, connection flag and headers provider.
 */
package app.auth2

import api.client.HeadersProvider

interface AuthConnector {
    fun signIn(callback: AuthenticationCallback)
    fun switchAccount(email: String, callback: () -> Unit)
  val wassupId: String?

  val isConnected: Boolean

  val connectionState: HeadersProvider

  fun restoreSession(callback: ConnectionListener)

  fun reset()
}

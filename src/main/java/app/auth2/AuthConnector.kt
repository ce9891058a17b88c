package app.auth2

import api.client.HeadersProvider

/**
 * Backend wrapped by AuthManager, which obtains it from AuthenticationFactory.
 */
interface AuthConnector {
    fun addAuthenticationCallback(callback: AuthenticationCallback)
    fun switchAccount(email: String, callback: () -> Unit)
  val wassupId: String?

  fun isConnected(): Boolean

  val connectionState: HeadersProvider

  fun addConnectionListener(listener: ConnectionListener)

  fun reset()
}

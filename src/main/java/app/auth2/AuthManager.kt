/*
 * Process-wide authentication facade that holds one AuthConnector built from a Context and
 * combines its state with flags from ServiceLocator. Sign-in results are written to the session
 * handle's wassupSessionSelected flag before the caller hears them, so isAuthenticated reflects
 * the latest sign-in. A mock flag from the client config overrides everything: it makes the user
 * count as authenticated and turns account switching into an immediate callback.
 */
package app.auth2

import android.content.Context
import api.client.HeadersProvider
import app.ServiceLocator
import app.core.SingletonHolder
import app.home.notifications.HomeSessionManager
import logging.Logger2
import com.orange.smartlife.client.home.Member
import lormebex.AuthenticationFactory

class AuthManager
private constructor(context: Context) {
  private val connector: AuthConnector = AuthenticationFactory.createAuthentication(context)

  // Gives one AuthManager per process; the Context argument is only used when the instance is
  // first created.
  companion object : SingletonHolder<AuthManager, Context>(::AuthManager)

  val wassupId: String?
    get() = connector.wassupId

  val currentMember: Member?
    get() = HomeSessionManager.currentMember

  val connectionState: HeadersProvider
    get() = connector.connectionState

  private val isMocked: Boolean
    get() = ServiceLocator.getValueOrThrow().clientConfig.mockLs.value

  val isConnectorReady: Boolean
    get() = connector.isConnected

  val isAuthOverride: Boolean
    get() = ServiceLocator.getValueOrThrow().getSessionHandle().wassupSessionSelected.value

  // True when mocked; otherwise both the session-selected flag and the connector's connection must
  // be true. For example, a successful sign-in followed by a lost connection gives false.
  val isAuthenticated: Boolean
    get() = isMocked || (isAuthOverride && isConnectorReady)

  fun addConnectionListener(authenticationCallback: ConnectionListener) {
    // The listener is not stored here; it is handed straight to the connector's session restore.
    connector.restoreSession(authenticationCallback)
  }

  fun addAuthenticationCallback(callback: AuthenticationCallback) {
      // Marks the auth override flag before forwarding the result
      connector.signIn(object : AuthenticationCallback {
          override fun onResult(isAuth: Boolean) {
              ServiceLocator.getValueOrThrow().getSessionHandle().wassupSessionSelected.value = isAuth
              callback.onResult(isAuth)
          }
      })
  }

    /** Shows the sign-in, whose result is kept as for any other sign-in. */
    fun signIn() = addAuthenticationCallback(object : AuthenticationCallback {
        // The result is ignored here; the wrapper in addAuthenticationCallback has already stored
        // it.
        override fun onResult(success: Boolean) = Unit
    })

    fun resetMockFlag() {
        // Clears the session-selected flag, so isAuthenticated becomes false unless the app is
        // mocked.
        ServiceLocator.getValueOrThrow().getSessionHandle().wassupSessionSelected.value = false
    }

  fun switchWassupId(email: String, callback: () -> Unit) {
    if (isMocked) {
      Logger2.log("App is mocked. Not switching wassup id")
      // The callback still runs, so callers waiting on it are not left hanging in mock mode.
      callback()
    } else {
      connector.switchAccount(email, callback)
    }
  }
}

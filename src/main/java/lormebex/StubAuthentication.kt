/*
 * Always reports being connected with a fixed cookie and login, and each sign-in, switch or
 * restore invokes its callback with success at once.
 */
package lormebex

import api.client.HeadersProvider
import app.auth2.AuthenticationCallback
import app.auth2.ConnectionListener

class StubAuthentication : WassupAuthenticationManager {

  override val isConnected: Boolean
    get() = true

  override val cookie: String
    get() = "cookie"

  /**
   * Because isConnected is always true, this provider never triggers reset.
   */
  override val connectionState: HeadersProvider
    get() = CookieHeaderProvider(this)

  override val wassupId: String
    get() = "prenom.nomdefamille@mail.example"

  override fun reset() {

  }

  override fun signIn(callback: AuthenticationCallback) {
    callback.onResult(true)
  }

  override fun switchAccount(email: String, callback: () -> Unit) {
    callback()
  }

  override fun restoreSession(callback: ConnectionListener) {
    callback.onResult(true)
  }
}

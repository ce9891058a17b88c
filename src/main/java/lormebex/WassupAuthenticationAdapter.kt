/*
 * Adapts WassupAuthentication to WassupAuthenticationManager by forwarding each member, and makes
 * reset blocking by waiting on a latch until the asynchronous silent sign-in reports back.
 */
package lormebex

import app.auth2.AuthenticationCallback
import app.auth2.ConnectionListener
import logging.Logger2
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class WassupAuthenticationAdapter(private val wassup: WassupAuthentication) : WassupAuthenticationManager {

  override val isConnected: Boolean
    get() = wassup.isAuthenticated

  override val cookie: String?
    get() = wassup.cookie

  /**
   * A new provider on each read, always backed by this adapter's current state.
   */
  override val connectionState: CookieHeaderProvider
    get() = CookieHeaderProvider(this)

  override fun reset() {
    // block the current thread because the request is async
    val latch = CountDownLatch(1)
    restoreSession(object : ConnectionListener {
      override fun onResult(success: Boolean) {
        latch.countDown()
      }
    })
    try {
      // The timeout result is ignored. If signInSilently throws, the listener is told at once.
      latch.await(10, TimeUnit.SECONDS)
    } catch (e: InterruptedException) {
      Logger2.error(e, "Interruption while awaiting for restore session")
    }
  }

  override val wassupId: String
    get() = wassup.userLogin

  override fun signIn(callback: AuthenticationCallback) {
    wassup.signInWithUi(callback)
  }

  override fun switchAccount(email: String, callback: () -> Unit) {
    wassup.switchUser(email, callback)
  }

  override fun restoreSession(callback: ConnectionListener) {
    wassup.signInSilently(callback)
  }
}

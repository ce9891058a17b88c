/*
 * Wraps a two-screen client authentication API in a singleton built once from
 * WassupAuthenticationParams. Every query and sign-in goes through configuredApi, which re-applies
 * AuthenticationConfigurator's configuration before use. The cookie, login and authenticated flag
 * each fetch the current session identity afresh and treat an API exception as no identity.
 * Sign-in paths turn the API listener's success or error into the app's boolean callbacks, while
 * switchUser shows toasts and posts a crash to the main thread on failure.
 */
package lormebex

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.ServiceLocator
import app.auth2.AuthenticationCallback
import app.auth2.ConnectionListener
import app.core.SingletonHolder
import logging.Logger2
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationIdentity
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApi
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiException
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiListener
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationApiImplTwoScreen

class WassupAuthentication private constructor(val params: WassupAuthenticationParams) {


  /**
   * A configuration exception here is only logged; configuredApi configures again before every
   * later use anyway.
   */
  private val api: ClientAuthenticationApi = ClientAuthenticationApiImplTwoScreen(params.context).apply {
    try {
      val authenticationConfig = AuthenticationConfigurator.configure(this)
      this.authenticationConfiguration = authenticationConfig

      // Analytics events from the API are passed unchanged to the caller's onReportEvent.
      setAnalyticsListener { event, attributes ->
        params.onReportEvent.let { cb ->
          cb(event, attributes)
        }
      }

    } catch (e: ClientAuthenticationApiException) {
      Logger2.error(e, "[WASSUP_PREFIX AUTH] failed ${e.message}")
    }
  }

  /**
   * Builds a fresh configuration on each call; unlike in the init block, a
   * ClientAuthenticationApiException here propagates to the caller.
   */
  private fun configuredApi() : ClientAuthenticationApi {
    api.authenticationConfiguration = AuthenticationConfigurator.configure(api)
    return api
  }

  /**
   * Picks the first non-empty of user-given login, email and MSISDN, e.g. login "" and email "a@b"
   * gives "a@b"; null when all are empty.
   */
  private fun loginOf(identity: LowLevelAuthenticationIdentity) : String? {
    return identity.userGivenLogin?.takeIf { it.isNotEmpty() } ?:
        identity.email.takeIf { it.isNotEmpty() } ?:
        identity.msisdn.takeIf { it.isNotEmpty() }
  }

  /**
   * Returns null both when there is no session and when configuring or reading the identity throws
   * ClientAuthenticationApiException.
   */
  private fun currentIdentity() : LowLevelAuthenticationIdentity? {
    var identity: LowLevelAuthenticationIdentity? = null
    try {
      identity = configuredApi().currentSessionIdentity
    } catch (e: ClientAuthenticationApiException) {
      Logger2.error(e, "[WASSUP] failed to get session identity : ${e.message}")
    }
    return identity
  }

  val cookie : String?
    get() = currentIdentity()?.cookieValue

  /**
   * Never null: falls back to an empty string, with a warning, when there is no identity or no
   * usable login.
   */
  val userLogin : String
    get(){
      val identity = currentIdentity()
      var login = if(identity != null) loginOf(identity) else null
      if(login == null) {
        Logger2.warn("[WASSUP] failed to get user given login")
        login = ""
      }
      return login
    }

  /**
   * Each read does a full identity lookup, including reconfiguration.
   */
  val isAuthenticated : Boolean
    get() = currentIdentity() != null

  /**
   * Login silently using last known identity.
   *
   * No user interaction needed
   *
   */
  fun signInSilently(restorationCallback: ConnectionListener) {
    // If the api throws here, restorationCallback is invoked with false.
    try {
      configuredApi().signInSilentlyUsingLastIdentity(object: ClientAuthenticationApiListener {
        override fun OnAuthenticationError(s: String) {
          restorationCallback.onResult(false)
        }

        override fun OnAuthenticationSuccess(s: String) {
          restorationCallback.onResult(true)
        }
      })
    } catch (e: ClientAuthenticationApiException) {
      Logger2.error(e, "[WASSUP_PREFIX AUTH] failed: ${e.message}")
      restorationCallback.onResult(false)
    }
  }

  fun signInWithUi(callback: AuthenticationCallback) {
    try {
      // Only the outcome is passed on; the listener's message is logged on success and discarded
      // on error.
      configuredApi().signInWithUI(object: ClientAuthenticationApiListener {
            override fun OnAuthenticationError(s: String) {
              callback.onResult(false)
            }
            override fun OnAuthenticationSuccess(s: String) {
              Logger2.debug("it seems you are logged in %s", s)
              callback.onResult(true)
            }
          }
      )
    } catch (e: ClientAuthenticationApiException) {
      Logger2.error(e, "[WASSUP_PREFIX AUTH] failed: ${e.message}")
      callback.onResult(false)
    }
  }

  /**
   * Switches to the stored identity of [targetEmail].
   *
   * The switch is asynchronous; [callback] is called once it succeeded.
   *
   */
  fun switchUser(targetEmail: String, callback: () -> Unit) {
    // Unlike the other sign-in methods, exceptions from configuredApi or the API are not caught
    // here and reach the caller.
    Logger2.info("Wassup switch requested")
    Toast.makeText(params.context, "WId change in progress", Toast.LENGTH_SHORT).show()
    // callback runs only on success; on error it is never invoked, and postSwitchFailure takes
    // over.
    configuredApi().signInSilentlyUsingStoredIdentity(targetEmail, object: ClientAuthenticationApiListener {
      override fun OnAuthenticationError(errMsg: String?) {
        Logger2.warn("wassup switch failed: $errMsg")
        Toast.makeText(params.context, "WId change failed", Toast.LENGTH_LONG).show()
        postSwitchFailure()
      }

      override fun OnAuthenticationSuccess(successMsg: String?) {
        // Marks the session handle as having a selected session before notifying the caller.
        ServiceLocator.getValueOrThrow().getSessionHandle().wassupSessionSelected.value = true

        Logger2.info("Wassup id switch successfully to $targetEmail")
        Toast.makeText(params.context, "WId $targetEmail : success", Toast.LENGTH_LONG).show()
        callback()
      }

    })
  }

  // Fails loudly on the main thread when the account switch did not succeed
  private fun postSwitchFailure() {
    // The exception is thrown from a posted runnable, outside the listener call, so nothing in
    // this class catches it.
    Handler(Looper.getMainLooper()).post {
      throw RuntimeException("Didn't manage to automatically switch user")
    }
  }


  /**
   * The companion hands the private constructor to SingletonHolder, which AuthenticationFactory
   * reaches through get(params).
   */
  companion object : SingletonHolder<WassupAuthentication, WassupAuthenticationParams>(::WassupAuthentication )
}

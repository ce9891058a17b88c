/*
 * Drives a connector setup: it logs in with stored AuthenticationParams, then polls the connector
 * state until it is OK or a deadline passes. Each phase is published as a SetupWaitingState on
 * stateLiveData. setAuthParams must run before startAuthentication, otherwise an internal error is
 * posted. Polling reschedules itself on the calling thread's Looper, and deviceCount is fixed when
 * polling ends.
 */
package app.setup

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ServiceLocator
import com.orange.smartlife.client.ServiceError
import com.orange.smartlife.client.connectorplatform.AuthenticationParams
import com.orange.smartlife.client.connectorplatform.ConnectorState
import com.orange.smartlife.client.connectorplatform.ConnectorStatus

abstract class SetupViewModel : ViewModel() {
  abstract val connectorId: String

  abstract val primaryIconRes: Int
  abstract val secondaryIconRes: Int

  abstract val helpUrl: String?

  abstract val fallbackUrl: String?

  val stateLiveData = MutableLiveData<SetupWaitingState>()
  /**
   * Set only when polling stops, from the connector's available-device count; it stays 0 until
   * then.
   */
  var deviceCount: Int = 0
    private set

  private var ready = false

  abstract fun getStatusText(context: Context): String

  abstract fun getDescription(context: Context): String

  abstract fun getTitle(context: Context): String

  val isReady: Boolean
    get() = ready

  private var authParams: AuthenticationParams? = null

  /**
   * Hook that runs between WAITING_OPTIONS and WAITING_END_OK; by default the end state is posted
   * at once.
   */
  open fun runOnResult(onResult: () -> Unit) {
    onResult()
  }

  private fun checkTimeout(deadline: Long, delay: Long) {
    if (isTimedOut(deadline)) {
      stateLiveData.postValue(SetupWaitingState.WAITING_END_NOK_INTERNAL_ERROR)
    } else {
      scheduleRetry(deadline, delay)
    }
  }

  private fun isTimedOut(deadline: Long) = System.currentTimeMillis() > deadline

  private fun handleConnectorState(
    state: ConnectorState,
    deadline: Long,
    delay: Long
  ) {
    // Non-OK states are retried until the deadline; after the deadline the latest state is judged
    // on its device counts anyway.
    if (state.status != ConnectorStatus.OK && !isTimedOut(deadline)) {
      scheduleRetry(deadline, delay)
    } else {
      this.deviceCount = state.numberOfAvailableDevices
      // Example: 0 available with 2 expected gives NO_DEVICE. 0 available with 0 expected counts
      // as success.
      if (deviceCount == 0 && state.numberOfExpectedDevices > 0) {
        stateLiveData.postValue(SetupWaitingState.WAITING_END_NOK_NO_DEVICE)
      } else {
        stateLiveData.postValue(SetupWaitingState.WAITING_OPTIONS)
        runOnResult {
          stateLiveData.postValue(SetupWaitingState.WAITING_END_OK)
        }
      }
    }
  }

  fun waitForDevices(timeoutMs: Long, delayMs: Long) {
    stateLiveData.postValue(SetupWaitingState.WAITING_FOR_ALL_DEVICES_TO_BE_AVAILABLE)
    // The deadline is absolute wall-clock time. For example, waitForDevices(30000, 1000) polls
    // about once a second for up to 30 seconds.
    val deadline = System.currentTimeMillis() + timeoutMs
    scheduleRetry(deadline, delayMs)
  }

  private fun scheduleRetry(deadline: Long, delay: Long) {
    // With no Looper on the current thread nothing is posted, and no further state follows.
    val looper = Looper.myLooper() ?: return
    val retryTask = createPollingRunnable(deadline, delay)
    Handler(looper).postDelayed(retryTask, delay)
  }

  private fun createPollingRunnable(deadline: Long, delay: Long): Runnable {
    return Runnable {
      ServiceLocator.getValueOrThrow().getCamera().getState(connectorId) { res ->
        res.onSuccess { state ->
          handleConnectorState(state, deadline, delay)
        }
        res.onError {
          // A failed poll only ends the wait once the deadline has passed; before that it is
          // retried like a non-OK state.
          checkTimeout(deadline, delay)
        }
      }
    }
  }

  fun setAuthParams(authenticationParams: AuthenticationParams) {
    this.authParams = authenticationParams
  }

  fun setReady(readyState: Boolean) {
    this.ready = readyState
  }

  fun startAuthentication() {
    stateLiveData.postValue(SetupWaitingState.WAITING_IN_PROGRESS)
    authParams?.let { params ->
      ServiceLocator.getValueOrThrow().getCamera().login(connectorId, params) { result ->
        result.onSuccess {
          // Auth success
          waitForDevices(30000, 1000)
        }
        result.onError { error ->
          when (error.serviceError) {
            ServiceError.CONFLICT -> stateLiveData.postValue(SetupWaitingState.WAITING_END_NOK_ACCOUNT_ALREADY_EXIST)
            ServiceError.NOT_FOUND -> stateLiveData.postValue(SetupWaitingState.WAITING_END_NOK_NO_CONNECTED_LIVEBOX_FOUND)
            ServiceError.UNAUTHORIZED -> stateLiveData.postValue(SetupWaitingState.WAITING_END_NOK_HOME_NOT_ACTIVATED)
            ServiceError.UNPROCESSABLE_ENTITY -> stateLiveData.postValue(SetupWaitingState.WAITING_END_NOK_NO_DEVICE_FOUND_IN_CONNECTOR)
            else -> stateLiveData.postValue(SetupWaitingState.WAITING_END_NOK_INTERNAL_ERROR)
          }
        }
      }
    }
    // IN_PROGRESS has already been posted, so observers see it immediately replaced by an internal
    // error.
    if (authParams == null) {
      stateLiveData.postValue(SetupWaitingState.WAITING_END_NOK_INTERNAL_ERROR)
    }
  }
}

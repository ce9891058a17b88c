/*
 * Collects Wi-Fi credentials for device setup and picks their starting values. If remembering is
 * on and both values are stored, connectToWifi publishes them at once. Otherwise it asks the
 * storage repository for the Livebox Wi-Fi info, races that call against a 15 s timeout, and falls
 * back to the proposed SSID with an empty passphrase. Edits made through setNetwork and
 * setPassword are mirrored into UserPrefs only while remembering is on.
 */
package app.devicesetup

import android.os.Handler
import android.os.Looper
import androidx.arch.core.util.Function
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.ServiceLocator
import app.analytics.ReportingManager
import app.core.UserPrefs
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.smartlife.client.device.LiveboxWifiInfo
import kotlin.jvm.internal.Ref
import livedata.zipPair

class WifiSetupViewModel(
    private val userPrefs: UserPrefs = ServiceLocator.getValueOrThrow().getSessionHandle(),
    private val reportingManager: ReportingManager = ServiceLocator.getValueOrThrow().getPushService(),
) : ViewModel() {
    private var wifiInfo: LiveboxWifiInfo? = null

    private val ssidInput = MutableLiveData("")
    private val passwordInput = MutableLiveData("")

    val credentialsPair =
        Transformations.map(zipPair(ssidInput, passwordInput), PairCopier())

    val canSubmit = Transformations.map(credentialsPair, CredentialsValidator())

    val wifiCredentials = MutableLiveData<WifiCredentials>()

    val connecting = MutableLiveData(false)

    val wifiChanged = MutableLiveData(false)

    /**
     * Read once at construction, so later changes to the stored SSID do not affect wifiChanged.
     */
    private val savedSsid = userPrefs.wifiSsid.value

    class PairCopier : Function<Pair<String, String>, Pair<String, String>> {
        override fun apply(input: Pair<String, String>): Pair<String, String> {
            return Pair(input.first, input.second)
        }
    }

    class CredentialsValidator : Function<Pair<String, String>, Boolean> {
        override fun apply(input: Pair<String, String>): Boolean {
            val ssid = input.first
            // Whitespace-only values fail, so ("Home", " ") gives false.
            return ssid.isNotBlank() && input.second.isNotBlank()
        }
    }


    fun setPassword(pass: String) {
        passwordInput.value = pass
        if (isConnected())
            userPrefs.wifiPassword.value = pass
    }

    fun setNetwork(network: String) {
        ssidInput.value = network
        if  (isConnected())
            userPrefs.wifiSsid.value = network
        // Here && binds tighter than ||, so the result is true when the name differs from both the
        // Livebox SSID and the stored one, or is empty. With Livebox "A" and stored "B", "C" gives
        // true and "A" gives false. Before any Livebox answer wifiInfo is null, so only the stored
        // SSID matters.
        wifiChanged.value = wifiInfo?.ssid != network && savedSsid != network || network == ""
    }

    fun isConnected(): Boolean {
        return userPrefs.rememberWifiCredentials.value
    }

    private fun getSavedPassword(): String? {
        val wifiPassword = userPrefs.wifiPassword.value
        return if (userPrefs.rememberWifiCredentials.value) wifiPassword else null
    }

    private fun getSavedSsid(): String? {
        val wifiSsid = userPrefs.wifiSsid.value
        return if (userPrefs.rememberWifiCredentials.value) wifiSsid else null
    }

    /**
     * Bound to the main looper, so the timeout runnable may set LiveData values directly.
     */
    val handler = Handler(Looper.getMainLooper())

    fun connectToWifi(proposedSsid: String?, errorCategory: ErrorCategory) {
        val savedSsid = getSavedSsid()
        val savedPassword = getSavedPassword()
        if (savedSsid != null && savedPassword != null)
            wifiCredentials.value = WifiCredentials(savedSsid, savedPassword)
        else {
            connecting.value = true
            // A mutable box shared by the timeout runnable and the repository callback, which lets
            // a late answer see that the fallback already fired.
            val timedOut = Ref.BooleanRef()

            // Falls back to the proposed SSID when the Livebox does not answer in time
            val timeoutRunnable = Runnable {
                timedOut.element = true
                connecting.value = false
                wifiCredentials.value = WifiCredentials(proposedSsid ?: "", "")
                reportingManager.onError(errorCategory, ErrorCause.GET_LIVEBOX_WIFI_INFO_TIMEOUT)
            }
            handler.postDelayed(timeoutRunnable, 15000)

            ServiceLocator.getValueOrThrow().getStorageRepo().getLiveboxWifiInfo2 { res ->
                connecting.value = false
                // connecting is cleared before this check, so an answer that arrives after the
                // timeout still resets it but publishes nothing.
                if (timedOut.element) return@getLiveboxWifiInfo2

                // Cancels the pending fallback so that each call emits only one set of
                // credentials.
                handler.removeCallbacks(timeoutRunnable)

                // Keeps the Livebox info so that setNetwork can compare later edits against its
                // SSID.
                res.onSuccess { info ->
                    wifiInfo = info
                    wifiCredentials.value = WifiCredentials(info.ssid, info.passphrase)
                }

                res.onError {
                    wifiCredentials.value = WifiCredentials(proposedSsid ?: "", "")
                    reportingManager.onError(errorCategory, ErrorCause.GET_LIVEBOX_WIFI_INFO_NOT_FOUND)
                }
            }
        }
    }

    fun setConnected(isChecked: Boolean) {
        userPrefs.rememberWifiCredentials.value = isChecked
        if (isChecked) {
            // Turning remembering on stores whatever is typed now, using empty strings for null,
            // while turning it off erases both stored values.
            userPrefs.wifiSsid.value = ssidInput.value ?: ""
            userPrefs.wifiPassword.value = passwordInput.value ?: ""
        } else {
            userPrefs.wifiSsid.removeValue()
            userPrefs.wifiPassword.removeValue()
        }
    }

    override fun onCleared() {
        // Drops the pending timeout so it cannot fire after the view model is gone.
        handler.removeCallbacksAndMessages(null)
        super.onCleared()
    }
}

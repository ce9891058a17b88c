/*
 * Drives one biometric prompt and routes its outcome according to a flow mode. start() builds a
 * cipher and, when one exists and biometrics are available, hands it to BiometricAuthenticator
 * with this object as the callback; otherwise it goes straight to the error path. On success the
 * AuthenticationHandler is used in one of three ways: a success notification, a cipher-based login
 * or an SSO login. Cancels and errors are logged and sent to analytics, then they either finish
 * enrolment as a success or open the password screen. The succeeded flag is reset by start() and
 * set by the callbacks, and only the enrolment cancel branch reads it.
 */
package app.biometric

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import app.auth4.AuthFlowHost
import app.auth4.AuthenticationHandler
import app.auth4.SsoStorageAccess
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiAnalyticsEvent
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiErrorData
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiListener
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiTFFeatures
import com.orange.authentication.manager.highLevelApi.client.api.HighLevelAuthenticationApiErrorData
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationApiImplTwoScreen
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationConfigImpl
import com.orange.authentication.manager.ui.AnalyticsEvent
import com.orange.authentication.manager.ui.AuthenticationFeaturesCollector
import com.orange.authentication.manager.ui.fragment.PasswordFragment
import app.auth4.ErrorLogger
import app.auth.NetworkChecker
import javax.crypto.Cipher
import app.auth3.BiometricAuthenticator

class BiometricAuthHandler(
    private val mode: FlowMode,
    private val context: Context,
    private val master: AuthenticationHandler,
    private val accountName: String,
    private val listener: ClientAuthenticationApiListener?,
    private val enrolInFlow: Boolean,
    private val canRetry: Boolean
) : BiometricAuthenticator.AuthCallback {

    /**
     * Read once at construction and reused for the SSO storage lookup and for removing the
     * fingerprint account.
     */
    private val configuration: ClientAuthenticationConfigImpl =
        ClientAuthenticationApiImplTwoScreen.getConfiguration()

    /**
     * Set by onSuccess and also by onFailure. In enrolment, handleResult therefore sends the
     * cancel event rather than the no-trial event once any attempt has been reported, whether it
     * passed or not.
     */
    private var succeeded: Boolean = false

    /**
     * Selects the branch in onSuccess and handleResult; NONE matches none of the branches in
     * either method.
     */
    enum class FlowMode {
        ENROLMENT,
        PWD,
        SSO,
        NONE
    }

    /**
     * The cipher is the one passed back for the prompt; enrolment ignores it, and only the
     * password and SSO paths pass it on.
     */
    override fun onSuccess(cipher: Cipher?) {
        this.succeeded = true
        if (FlowMode.ENROLMENT == this.mode) {
            this.master.notifySuccess(
                this.accountName,
                this.listener,
                null
            )
        } else if (FlowMode.PWD == this.mode) {
            this.master.authenticateWithCipher(
                cipher,
                this.canRetry
            )
        } else if (FlowMode.SSO == this.mode) {
            // An SSO session already stored on this device is reused. Without one, the cipher
            // login runs with retry forced off, whatever canRetry says.
            if (SsoStorageAccess.isLocallyConnected(
                    accountName,
                    context,
                    this.configuration
                )
            ) {
                AuthFlowHost.loginWithSso(
                    listener,
                    master,
                    accountName,
                    context
                )
            } else {
                this.master.authenticateWithCipher(
                    cipher,
                    false
                )
            }
        }
    }

    /**
     * User cancel and the negative button keep the stored fingerprint account and go straight to
     * handleResult. Any other code, for example ERROR_LOCKOUT, also removes that account through
     * handleError.
     */
    override fun onError(errorCode: Int, errorMessage: CharSequence) {
        if (errorCode == BiometricPrompt.ERROR_USER_CANCELED || errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
            handleResult()
        } else {
            handleError()
        }
    }

    /**
     * Does not end the flow. It only marks that an attempt happened and sends a fingerprint
     * analytics event keyed by the account's login type.
     */
    override fun onFailure() {
        this.succeeded = true
        val eventParameters: AnalyticsEvent.EventParameters = AnalyticsEvent.EventParameters()
        eventParameters.bundle.putString(
            ClientAuthenticationApiAnalyticsEvent.EventKey.identifiant.name,
            NetworkChecker.getLoginType(this.accountName)
        )
        AnalyticsEvent.dispatchEvent(
            AnalyticsEvent.EtId1FingerprintEvent(eventParameters),
            this.context.applicationContext
        )
    }

    /**
     * Public entry to the error path, also used by start() when no cipher can be created or
     * biometrics are unavailable.
     */
    fun retry() {
        handleError()
    }

    /**
     * Removes the fingerprint account for accountName from storage, then runs the same outcome
     * handling as a user cancel.
     */
    private fun handleError() {
        val conf: ClientAuthenticationConfigImpl = this.configuration
        SsoStorageAccess.removeFingerprintAccount(
            conf,
            this.accountName,
            this.context
        )
        this.handleResult()
    }

    private fun handleResult() {
        val eventParameters: AnalyticsEvent.EventParameters = AnalyticsEvent.EventParameters()
        eventParameters.bundle.putString(
            ClientAuthenticationApiAnalyticsEvent.EventKey.identifiant.name,
            NetworkChecker.getLoginType(this.accountName)
        )

        // Declining or failing enrolment does not fail the login. After logging both a high-level
        // error and a user cancellation, the handler still reports success to the listener.
        if (FlowMode.ENROLMENT == this.mode) {
            AuthenticationFeaturesCollector.getInstance().setUserCancelOrError(
                ClientAuthenticationApiTFFeatures.FeatureEventValue.isBiometricEnrolment.value
            )
            ErrorLogger.logError(
                ClientAuthenticationApiErrorData.HighLevelError(
                    HighLevelAuthenticationApiErrorData.BIOMETRIC_ENROLMENT
                ), this.accountName
            )
            ErrorLogger.logError(
                ClientAuthenticationApiErrorData.UserCancellation(
                    ClientAuthenticationApiErrorData.UserCancellationData.USER_CANCEL_BIOMETRIC_ENROLMENT
                ), this.accountName
            )
            AuthenticationFeaturesCollector.getInstance().setUserCancelOrError(
                ClientAuthenticationApiTFFeatures.FeatureEventValue.isUserCancelBiometricEnrolment.value
            )
            if (this.succeeded) {
                AnalyticsEvent.dispatchEvent(
                    AnalyticsEvent.EtId1CancelEvent(eventParameters),
                    this.context.applicationContext
                )
            } else {
                AnalyticsEvent.dispatchEvent(
                    AnalyticsEvent.EtId1CancelNoTrialEvent(eventParameters),
                    this.context.applicationContext
                )
            }
            this.master.notifySuccess(this.accountName, this.listener, null)
        } else if (this.mode == FlowMode.PWD) {
            AuthenticationFeaturesCollector.getInstance().setUserCancelOrError(
                ClientAuthenticationApiTFFeatures.FeatureEventValue.isBiometricPwd.value
            )
            ErrorLogger.logError(
                ClientAuthenticationApiErrorData.HighLevelError(
                    HighLevelAuthenticationApiErrorData.BIOMETRIC_PWD
                ), this.accountName
            )
            this.openPasswordFragment()
        } else if (this.mode == FlowMode.SSO) {
            AnalyticsEvent.dispatchEvent(
                AnalyticsEvent.Reauth1CancelEvent(eventParameters),
                this.context.applicationContext
            )
            AuthenticationFeaturesCollector.getInstance().setUserCancelOrError(
                ClientAuthenticationApiTFFeatures.FeatureEventValue.isBiometricSso.value
            )
            ErrorLogger.logError(
                ClientAuthenticationApiErrorData.HighLevelError(
                    HighLevelAuthenticationApiErrorData.BIOMETRIC_SSO
                ), this.accountName
            )
            this.openPasswordFragment()
        }
    }

    /**
     * context must be an AppCompatActivity; any other Context makes this cast throw
     * ClassCastException.
     */
    private fun openPasswordFragment() {
        PasswordFragment.openPasswordScreen(
            this.context as AppCompatActivity,
            this.accountName,
            this.enrolInFlow,
            this.canRetry
        )
    }

    /**
     * Clearing the flag here means the enrolment cancel event reflects only attempts from this
     * run. The authenticator is created but not kept, and this handler is passed to it as the
     * callback.
     */
    fun start() {
        this.succeeded = false
        val cipher: Cipher? = BiometricKeyStore.createCipher()
        if (cipher != null && BiometricAvailability.isAvailable(this.context)) {
            BiometricAuthenticator(
                this.context,
                this.mode, this, BiometricPrompt.CryptoObject(cipher)
            )
        } else {
            this.retry()
        }
    }
}

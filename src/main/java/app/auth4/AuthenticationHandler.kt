/*
 * Drives a password, fingerprint or RalviRex sign-in through AuthFlowHost and a Volley-based
 * low-level session that each handler builds for itself. It turns the low-level callbacks into
 * calls on the client listener and the availability listener. A password is held in
 * pendingPassword from authenticateWithPassword until a result callback arrives; on success it is
 * copied into the companion. The companion's fields are process-wide and outlive any one handler,
 * so getIdentity, getStoredLogin and errorMessage show whatever the most recent writer left.
 */
package app.auth4

import com.orange.maison.connectee.R
import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import app.ui.ext.dismissDialog
import app.ui.ext.showDialog
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationApiErrorData
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationIdentity
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationListener
import com.orange.authentication.lowLevelApi.api.LowLevelEnforcementType
import com.orange.authentication.lowLevelApi.api.LowLevelRalviRexAvailableListener
import com.orange.authentication.lowLevelApi.api.LowLevelRalviRexErrorData
import com.orange.authentication.lowLevelApi.api.LowLeveLRalviRexPollingData
import com.orange.authentication.lowLevelApi.impl.LowLevelAuthenticationUsingVolley
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiAnalyticsEvent
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiErrorData
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiListener
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiTFFeatures.FeatureEventValue
import com.orange.authentication.manager.highLevelApi.client.api.MobileConnetAvailableApiListener
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationConfigImpl
import com.orange.authentication.manager.ui.AuthenticationFeaturesCollector
import com.orange.authentication.manager.ui.fragment.InfoDialogFragment
import com.orange.authentication.manager.ui.fragment.RalviRexFragment
import javax.crypto.Cipher

/**
 * Runs one sign-in for a screen or a silent flow: it owns the low-level session, listens to its
 * results and hands them to the client listener (and, for Mobile Connect, to the availability
 * listener). The session state (current identity, login, method, last error) is shared.
 */
class AuthenticationHandler(
    private val conf: ClientAuthenticationConfigImpl?,
    private val context: Context?,
    private val listener: ClientAuthenticationApiListener?,
    private val mcListener: MobileConnetAvailableApiListener?,
    private val givenLogin: String?,
    private val stayConnected: Boolean,
    canUseRalviRex: Boolean
) : LowLevelAuthenticationListener, LowLevelRalviRexAvailableListener {

    /**
     * Stays false unless the secondary constructor sets it, which means handlers made by
     * getInstance always pass false to loginWithPassword.
     */
    private var savePassword = false

    /**
     * Password screen and account flows: [stayConnected] ("Rester identifié") keeps the session,
     * [savePassword] keeps the password for fingerprint sign-in.
     */
    constructor(
        conf: ClientAuthenticationConfigImpl?, context: Context?, listener: ClientAuthenticationApiListener?,
        isTablet: Boolean, givenLogin: String?, passwordView: EditText?, mcListener: MobileConnetAvailableApiListener?,
        stayConnected: Boolean, savePassword: Boolean
    ) : this(conf, context, listener, mcListener, givenLogin, stayConnected, isTablet) {
        // This runs after the primary constructor and all property initialisers, so volley already
        // exists by the time this line runs.
        this.savePassword = savePassword
    }

    /**
     * Built at construction. The !! on context and conf throw NullPointerException if either is
     * null, whichever constructor is used.
     */
    val volley: LowLevelAuthenticationUsingVolley =
        LowLevelAuthenticationUsingVolley(context!!, conf!!.lowLevelConfiguration)

    /**
     * Set only by authenticateWithPassword and cleared by both authentication result callbacks, so
     * only a password attempt can lead to a stored password.
     */
    private var pendingPassword: String? = null

    /**
     * Shows the waiting dialog under WAITING_TAG only when ctx is an AppCompatActivity; any other
     * context shows nothing.
     */
    fun showPasswordDialog(ctx: Context) {
        (ctx as? AppCompatActivity)?.let {
            it.showDialog(InfoDialogFragment.createWaiting(it.getString(R.string.wass_login_form_title)), WAITING_TAG)
        }
    }

    /**
     * Removes the dialog by the same tag, but through the handler's own context rather than the
     * ctx given to showPasswordDialog.
     */
    fun dismissFragment() {
        (context as? AppCompatActivity)?.dismissDialog(WAITING_TAG)
    }

    /**
     * A null password is sent as an empty string, while pendingPassword stays null, so nothing is
     * stored on success. A null givenLogin is likewise sent as an empty string. This handler is
     * passed as the low-level listener.
     */
    fun authenticateWithPassword(password: String?, fingerprintAvailable: Boolean, canRetry: Boolean) {
        pendingPassword = password
        AuthFlowHost.loginWithPassword(
            listener, this, givenLogin.orEmpty(), context!!, stayConnected, LowLevelEnforcementType.none, conf!!,
            password.orEmpty(), savePassword
        )
    }

    /** Fingerprint sign-in, once the biometric prompt unlocked the cipher. */
    fun authenticateWithCipher(cipher: Cipher?, canRetry: Boolean) {
        // Uses the same login, stay-connected flag and enforcement type as the password path, but
        // sends no password and leaves pendingPassword untouched.
        AuthFlowHost.loginWithFingerprint(
            listener, this, givenLogin.orEmpty(), context!!, stayConnected, LowLevelEnforcementType.none, conf!!
        )
    }

    fun notifySuccess(accountName: String, listener: ClientAuthenticationApiListener?, cipher: Cipher?) {
        // The dialog is closed first. Then the listener passed as a parameter is told, and that
        // listener may differ from the handler's own field.
        dismissFragment()
        listener?.OnAuthenticationSuccess(accountName)
    }

    override fun onAuthenticationSuccess(requestId: String) {
        // Detaches first, so later session callbacks no longer reach this handler.
        volley.removeListener(this)
        val identity = volley.currentIdentity
        setIdentity(identity)
        if (pendingPassword != null) storeEncryptedLogin(pendingPassword)
        pendingPassword = null
        AuthenticationFeaturesCollector.getInstance().setUserCancelOrError(FeatureEventValue.No_error.value)
        // The account name falls back from the identity's user-given login, to the companion
        // login, to givenLogin, and finally to an empty string. Example: no identity, login null
        // and givenLogin "user1" report "user1".
        notifySuccess(identity?.userGivenLogin ?: login ?: givenLogin.orEmpty(), listener, null)
    }

    override fun onAuthenticationFailure(requestId: String, errorData: LowLevelAuthenticationApiErrorData) {
        // Detaches and drops the pending password, so a failed attempt is never stored.
        volley.removeListener(this)
        pendingPassword = null
        dismissFragment()
        val (messageId, feature) = errorOf(errorData)
        // Resolved through errorOf with the handler's context; with no context, the message is
        // null. It is then written into errorData, the shared errorMessage and both listeners.
        errorMessage = context?.getString(messageId)
        errorData._message = errorMessage
        AuthenticationFeaturesCollector.getInstance().setUserCancelOrError(feature.value)
        listener?.OnAuthenticationError(errorMessage)
        // The availability listener gets the message as a visible first line, or an empty one if
        // the message is null.
        mcListener?.authentError(RalviRexFragment.VisibilityData(firstLine = View.VISIBLE, firstLineValue = errorMessage.orEmpty()))
    }

    override fun onRalviRexAvailable(id: String, url: String) {
        dismissFragment()
        mcListener?.available(url)
    }

    /**
     * An answer with a location to go on with is a first connection (the account has no
     * password yet); any other is Mobile Connect being unavailable.
     */
    override fun onRalviRexUnAvailable(id: String, errorData: LowLevelRalviRexErrorData) {
        // Stops availability callbacks before reporting.
        volley.removeRalviRexAvailableListener(this)
        dismissFragment()
        // Example: location "/next" picks MC_FIRST_CONNECT, while an empty location picks
        // MC_UNAVAILABLE. The message and location are copied onto the chosen error before the
        // listener sees it.
        val error = if (errorData.location.isNotEmpty()) ClientAuthenticationApiErrorData.MCAuthenticationApiErrorData.MC_FIRST_CONNECT
        else ClientAuthenticationApiErrorData.MCAuthenticationApiErrorData.MC_UNAVAILABLE
        error.set_message(errorData.message)
        error.set_location(errorData.location)
        mcListener?.unavailable(error)
    }

    /** The polling's identity comes back as an authentication result. */
    override fun onRalviRexAuthentStart(msisdn: String, pollingData: LowLeveLRalviRexPollingData) {
        // Registers for authentication results, so the polled sign-in ends in
        // onAuthenticationSuccess or onAuthenticationFailure, each of which detaches the handler
        // again.
        volley.addListener(this)
        mcListener?.started()
    }

    override fun onRalviRexAuthentError(id: String, errorData: LowLevelRalviRexErrorData) {
        // Detaches from both kinds of callback.
        volley.removeRalviRexAvailableListener(this)
        volley.removeListener(this)
        dismissFragment()
        // Here the raw message is used as it is, without errorOf, and the feature value is the
        // network-error one whatever the cause.
        errorMessage = errorData.message
        AuthenticationFeaturesCollector.getInstance().setUserCancelOrError(FeatureEventValue.isNetworkError.value)
        mcListener?.authentError(RalviRexFragment.VisibilityData(firstLine = View.VISIBLE, firstLineValue = errorMessage.orEmpty()))
        listener?.OnAuthenticationError(errorMessage)
    }

    companion object {
        private const val WAITING_TAG = "authentication_waiting_tag"

        /**
         * Set on every authentication success and still readable through getIdentity after the
         * handler is gone.
         */
        private var identity: LowLevelAuthenticationIdentity? = null
        private var storedLogin: String? = null
        /**
         * Only getInstance writes this; handlers built directly are not recorded here.
         */
        private var instance: AuthenticationHandler? = null

        /** The login of the sign-in in progress (or last done). */
        @JvmStatic
        var login: String? = null

        /**
         * Starts as autre and is not written anywhere in this class.
         */
        @JvmStatic
        var authMethod: ClientAuthenticationApiAnalyticsEvent.EventMethode = ClientAuthenticationApiAnalyticsEvent.EventMethode.autre

        /** The message of the last error shown. */
        @JvmStatic
        var errorMessage: String? = null

        @JvmStatic
        fun getIdentity(): LowLevelAuthenticationIdentity? = identity

        @JvmStatic
        fun setIdentity(newIdentity: LowLevelAuthenticationIdentity?) {
            identity = newIdentity
        }

        /** The password of the last successful password sign-in. */
        @JvmStatic
        fun getStoredLogin(): String? = storedLogin

        @JvmStatic
        fun storeEncryptedLogin(password: String?) {
            storedLogin = password
        }

        /**
         * The handler of the silent flows: the same one while the listener is the same, so that
         * it can be removed again.
         */
        @JvmStatic
        fun getInstance(
            conf: ClientAuthenticationConfigImpl?, context: Context?, listener: ClientAuthenticationApiListener?,
            isTablet: Boolean
        ): AuthenticationHandler {
            val current = instance
            // The listener is compared by reference, so a different listener object, even an equal
            // one, gets a new handler that replaces the stored one. The new handler has no
            // availability listener and no login, and stay-connected is on.
            if (current != null && current.listener === listener) return current
            return AuthenticationHandler(conf, context, listener, null, null, true, isTablet).also { instance = it }
        }

        @JvmStatic
        fun cancelAuthentication() {
            // Reaches only the handler stored by getInstance; with none stored, nothing happens.
            // The three fixed request ids are cancelled one after another.
            instance?.volley?.let { volley ->
                listOf("HighLevelRequestId", "SsoOrStoreRequestId", "LiveBoxPuloRequestId").forEach {
                    volley.cancelOngoingAuthenticationRequest(it)
                }
            }
        }

        @JvmStatic
        fun onAirplaneMode(context: Context) {
            // Only sets the shared message and feature value; no listener is told here.
            errorMessage = context.getString(R.string.airplaneModeError)
            AuthenticationFeaturesCollector.getInstance().setUserCancelOrError(FeatureEventValue.isAirplaneMode.value)
        }

        /**
         * The message and feature value telling a low-level (WT API) error.
         */
        @JvmStatic
        fun errorOf(error: LowLevelAuthenticationApiErrorData): Pair<Int, FeatureEventValue> = when (error) {
            // Some errors share a message but keep their own feature value. For example,
            // NETWORKERROR and NOTREACHABLE both show error_no_connectivity, yet report different
            // features. The when has no else branch, so every case must stay listed for it to
            // compile.
            LowLevelAuthenticationApiErrorData.INVALIDCREDENTIALS -> Pair(R.string.wass_password_error_invalid, FeatureEventValue.isInvalidCredentials)
            LowLevelAuthenticationApiErrorData.BLACKLISTED -> Pair(R.string.error_blacklisted, FeatureEventValue.isBlacklisted)
            LowLevelAuthenticationApiErrorData.TEMPORARYPASSWORD -> Pair(R.string.error_dialog_message_temporary, FeatureEventValue.isTemporaryPassword)
            LowLevelAuthenticationApiErrorData.EXPIREDTEMPORARYPASSWORD -> Pair(R.string.error_dialog_message_expired, FeatureEventValue.isExpiredTemporaryPassword)
            LowLevelAuthenticationApiErrorData.PASSWORDNOTCOMPLIANT -> Pair(R.string.error_pwd_mandatory, FeatureEventValue.isPasswordCompliant)
            LowLevelAuthenticationApiErrorData.MAXIMUMPHONETIMEOFFSETOUTDATED -> Pair(R.string.error_wrong_date, FeatureEventValue.isMaximumPhoneTimeOffsetOutdated)
            LowLevelAuthenticationApiErrorData.NETWORKERROR -> Pair(R.string.error_no_connectivity, FeatureEventValue.isNetworkError)
            LowLevelAuthenticationApiErrorData.NOTREACHABLE -> Pair(R.string.error_no_connectivity, FeatureEventValue.isNotReachable)
            LowLevelAuthenticationApiErrorData.NOAUTHENTICATEDUSER -> Pair(R.string.error_no_identity, FeatureEventValue.isNoAuthenticatedUser)
            LowLevelAuthenticationApiErrorData.USERNOTFOUNDINSHAREDSTORAGE -> Pair(R.string.error_no_identity, FeatureEventValue.isUserNotFoundInSharedStorage)
            LowLevelAuthenticationApiErrorData.NOLOCALUSERSTORAGE -> Pair(R.string.error_fingerprint, FeatureEventValue.isNoLocalUserStorage)
            LowLevelAuthenticationApiErrorData.CERTIFICATEISSUE -> Pair(R.string.error_authent, FeatureEventValue.isCertificateIssue)
            LowLevelAuthenticationApiErrorData.FORCEUPDATEFAILED -> Pair(R.string.error_authent, FeatureEventValue.isForceUpdateFailed)
            LowLevelAuthenticationApiErrorData.CHECKEDIDENTITYDONOTMATCH -> Pair(R.string.error_authent, FeatureEventValue.isCheckedIdentityDoNotMatch)
            LowLevelAuthenticationApiErrorData.MISSINGPARAMETERINRESPONSE -> Pair(R.string.genericError, FeatureEventValue.isMissingParameterInResponse)
            LowLevelAuthenticationApiErrorData.BADPARAMETERVALUEINRESPONSE -> Pair(R.string.genericError, FeatureEventValue.isBadParameterValueInResponse)
            LowLevelAuthenticationApiErrorData.NOVALIDBACKENDRESPONSE -> Pair(R.string.genericError, FeatureEventValue.isNoValidBackendResponse)
            LowLevelAuthenticationApiErrorData.LLINTERNALERROR -> Pair(R.string.genericError, FeatureEventValue.isLlInternalError)
        }
    }
}

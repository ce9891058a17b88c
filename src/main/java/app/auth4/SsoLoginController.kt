/*
 * Starts sign-in for identities stored on the device and lists those identities for selection. The
 * entry points record the chosen identity in the companion's shared LAST_SELECTION, and the login
 * entry points also dispatch a Reauth1Compte analytics event. They then route to a biometric flow,
 * an SSO flow or a RalviRex availability check, each built around an AuthenticationHandler. The
 * companion lists stored identities, keeping only phone numbers when the configuration allows
 * phone login only, and counts them. API level 23 (M) decides between SSO storage and plain
 * stored-identity storage throughout.
 */
package app.auth4

import android.content.Context
import android.os.Build
import app.account.Account
import app.auth.NetworkChecker
import app.biometric.BiometricAuthHandler
import app.biometric.BiometricAvailability
import auth.viewmodel.LoginViewModel
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationIdentity
import com.orange.authentication.lowLevelApi.api.LowLevelUtils
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiAnalyticsEvent
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiEnforcementConfiguration
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiExtraProcess
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiListener
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiSsoConfiguration
import com.orange.authentication.manager.highLevelApi.client.api.MobileConnetAvailableApiListener
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationApiImplTwoScreen
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationConfigImpl
import com.orange.authentication.manager.ui.AnalyticsEvent
import com.orange.authentication.manager.ui.AuthenticationFeaturesCollector

/**
 * Holds the last selected phone number / email and the logic that :
 *
 * <ul>
 *     <li>removes a stored SSO identity,</li>
 *     <li>lists the stored identities that may be offered for login,</li>
 *     <li>starts the matching authentication flow (SSO, biometric or
 *         Mobile Connect) for the selected identity.</li>
 * </ul>
 */
class SsoLoginController(
    private val ctx: Context,
    private val conf: ClientAuthenticationConfigImpl,
    private val ralviRexAvailableListener: MobileConnetAvailableApiListener,
    private val client: ClientAuthenticationApiListener,
) {

    /**
     * The identity is always removed from stored-identity storage. On API 23 and above it is also
     * removed from SSO storage.
     */
    fun onSsoAccountSelected(givenTelOrEmail: String) {
        SsoStorageAccess.removeStoredIdentity2(conf, ctx, givenTelOrEmail)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SsoStorageAccess.removeSsoIdentity2(conf, ctx, givenTelOrEmail)
        }
    }

    /**
     * Only the STANDARD_MODE_MC_FP_PWD enforcement mode with isSsoAvailable true leads to
     * startLoginWithUsage, with fingerprint enabled and PWD mode. For example, a standard-mode
     * configuration on a device without biometrics falls through to startRalviRexLogin.
     * hasRalviRex is passed on unchanged in both cases.
     */
    fun startLogin(givenTelOrEmail: String, hasRalviRex: Boolean) {
        // Kept in the companion, so every controller instance and currentSelection see the latest
        // choice.
        LAST_SELECTION = givenTelOrEmail

        val eventParameters = AnalyticsEvent.EventParameters()
        // The identifiant key carries the login type that NetworkChecker.getLoginType derives from
        // the selected identity.
        eventParameters.bundle.putString(
            ClientAuthenticationApiAnalyticsEvent.EventKey.identifiant.name,
            NetworkChecker.getLoginType(LAST_SELECTION),
        )
        AnalyticsEvent.dispatchEvent(
            AnalyticsEvent.Reauth1CompteEvent(eventParameters),
            ctx.applicationContext,
        )
        val mode = conf.enforcementConfiguration
        if (ClientAuthenticationApiEnforcementConfiguration.STANDARD_MODE_MC_FP_PWD == mode &&
            isSsoAvailable(LAST_SELECTION)
        ) {
            startLoginWithUsage(
                LAST_SELECTION, hasRalviRex, true,
                BiometricAuthHandler.FlowMode.PWD,
            )
        } else {
            startRalviRexLogin(LAST_SELECTION, hasRalviRex)
        }
    }

    fun startLoginWithAccount(
        givenTelOrEmail: String,
        canUseRalviRex: Boolean = true,
        canUseFingerprint: Boolean = false,
    ) {
        LAST_SELECTION = givenTelOrEmail
        // Both calls go to the shared collector instance: the interaction event is recorded first,
        // then interaction logging is ended.
        AuthenticationFeaturesCollector
            .getInstance()
            .recordInteractionLoggingEvent()
        AuthenticationFeaturesCollector
            .getInstance()
            .endInteractionLogging()
        val eventParameters = AnalyticsEvent.EventParameters()
        eventParameters.bundle.putString(
            ClientAuthenticationApiAnalyticsEvent.EventKey.identifiant.name,
            NetworkChecker.getLoginType(LAST_SELECTION),
        )
        AnalyticsEvent.dispatchEvent(
            AnalyticsEvent.Reauth1CompteEvent(eventParameters),
            ctx.applicationContext,
        )

        // Only the SSO branch below uses this flag; startRalviRexLogin works out its own.
        val isTabletDevice = ClientAuthenticationApiImplTwoScreen.isTabletDevice(ctx)

        // A locally connected account goes straight to SSO only when no re-authentication is required.
        if (!checkEligibility(givenTelOrEmail, ctx, conf) ||
            ClientAuthenticationApiSsoConfiguration.NO_RE_AUTHENTICATION !=
            conf.ssoConfiguration
        ) {
            // For example, a locally connected account under NO_RE_AUTHENTICATION goes to
            // startSsoFlow. The same account under any other SSO configuration, or any account not
            // locally connected, goes to the RalviRex check with canUseRalviRex.
            startRalviRexLogin(LAST_SELECTION, canUseRalviRex)
        } else {
            startSsoFlow(isTabletDevice)
        }
    }

    /**
     * Builds an AuthenticationHandler around the client listener and the selected identity. It
     * then hands that handler to a BiometricAuthHandler in the requested FlowMode and starts it
     * right away.
     */
    fun startLoginWithUsage(
        givenTelOrEmail: String,
        hasRalviRex: Boolean,
        hasFingerprint: Boolean,
        usage: BiometricAuthHandler.FlowMode,
    ) {
        LAST_SELECTION = givenTelOrEmail
        val isTabletDevice = ClientAuthenticationApiImplTwoScreen.isTabletDevice(ctx)
        val authenticationHandler = AuthenticationHandler(
            conf,
            ctx,
            client,
            isTabletDevice,
            LAST_SELECTION,
            null,
            null,
            hasRalviRex,
            true,
        )
        BiometricAuthHandler(
            usage, ctx, authenticationHandler,
            LAST_SELECTION, null, hasRalviRex, hasFingerprint,
        ).start()
    }

    /**
     * The handler here is built around the Mobile Connect availability listener instead of the
     * client listener. AuthFlowHost.checkRalviRexAvailable receives both, and which flow follows
     * is decided there.
     */
    fun startRalviRexLogin(
        givenTelOrEmail: String,
        canUseRalviRex: Boolean,
    ) {
        LAST_SELECTION = givenTelOrEmail
        val isTabletDevice = ClientAuthenticationApiImplTwoScreen.isTabletDevice(ctx)
        val authenticationHandler = AuthenticationHandler(
            conf,
            ctx,
            null,
            ralviRexAvailableListener,
            LAST_SELECTION,
            isTabletDevice,
            canUseRalviRex,
        )
        AuthFlowHost.checkRalviRexAvailable(
            ralviRexAvailableListener, authenticationHandler,
            LAST_SELECTION, ctx, conf,
        )
    }

    /**
     * Both conditions are required: device-level biometrics must be available, and storage must
     * report fingerprint use for this particular identity.
     */
    fun isSsoAvailable(givenTelOrEmail: String): Boolean {
        return BiometricAvailability.isAvailable(ctx) &&
            SsoStorageAccess.isFingerprintAvailable(conf, givenTelOrEmail, ctx)
    }

    fun removeSsoAccount(ssoAccount: String) {
        // The identity is loaded before disconnecting, so that the extra process can still be
        // given it afterwards.
        val identity = SsoStorageAccess.loadIdentity(conf, ctx, ssoAccount)
        SsoAuthFlow.disconnectSsoAccount(ssoAccount, ctx, conf)
        val config = ClientAuthenticationApiImplTwoScreen.getConfiguration()
        // The extra process runs only when the global configuration defines one and an identity
        // was found; otherwise nothing happens after the disconnect.
        config.extraProcess?.let { extraProcess ->
            if (identity != null) {
                ExtraProcessThread(extraProcess, identity).start()
            }
        }
    }

    /**
     * Keeps the login (and the stay-signed-in choice) for the login screen, which shows the saved
     * login, after a failed SSO sign-in.
     */
    fun saveLogin(givenTelOrEmail: String, staySignedIn: Boolean) {
        // This also overwrites the shared selection. When LoginViewModel.getOrCreate returns null,
        // nothing is saved.
        LAST_SELECTION = givenTelOrEmail
        LoginViewModel.getOrCreate(conf)?.apply {
            setSavedLogin(givenTelOrEmail)
            isSessionOpen = staySignedIn
        }
    }

    /**
     * The handler gets the client listener but no identity argument. The selected identity is
     * passed to AuthFlowHost instead: SSO login on API 23 and above, stored-identity login below
     * that.
     */
    private fun startSsoFlow(isTabletDevice: Boolean) {
        val authenticationHandler = AuthenticationHandler(
            conf,
            ctx,
            client,
            isTabletDevice,
            null,
            null,
            null,
            true,
            false,
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AuthFlowHost.loginWithSso(
                client, authenticationHandler, LAST_SELECTION, ctx,
            )
        } else {
            AuthFlowHost.loginWithStoredIdentity(
                client, authenticationHandler, LAST_SELECTION, ctx,
            )
        }
    }

    /**
     * Runs the disconnect extra process off the calling thread. The thread is not joined, so
     * removeSsoAccount returns before the process finishes.
     */
    private class ExtraProcessThread(
        private val extraProcess: ClientAuthenticationApiExtraProcess,
        private val identity: LowLevelAuthenticationIdentity,
    ) : Thread() {
        override fun run() {
            extraProcess.runExtraProcessOnAccountDisconnectedFromSso(identity)
        }
    }

    companion object Helper {

        /**
         * Shared by all controller instances. Reading it before any entry point has assigned it
         * throws UninitializedPropertyAccessException, and currentSelection inherits that.
         */
        private lateinit var LAST_SELECTION: String

        fun currentSelection(): String = LAST_SELECTION

        /**
         * Returns 1 when storage reports fingerprint use for the account under the global
         * configuration, otherwise 0. The value is stored in the Account item.
         */
        private fun checkAvailability(
            account: String,
            context: Context,
        ): Int {
            val config = ClientAuthenticationApiImplTwoScreen.getConfiguration()
            return if (SsoStorageAccess.isFingerprintAvailable(config, account, context)) 1 else 0
        }

        /**
         * Eligibility here means only that storage reports the account as locally connected.
         */
        private fun checkEligibility(
            account: String,
            context: Context,
            config: ClientAuthenticationConfigImpl,
        ): Boolean = SsoStorageAccess.isLocallyConnected(account, context, config)

        private fun getDisplayName(
            account: String,
            context: Context,
            config: ClientAuthenticationConfigImpl,
        ): String? = SsoStorageAccess.getSsoAdditionalInfo(account, context, config)

        /** Builds the account items from the identities stored on the device. */
        fun buildSelectionItems(ctx: Context): MutableList<Account>? {
            val config = ClientAuthenticationApiImplTwoScreen.getConfiguration()
            // Null or empty storage results leave the list empty, so the method returns an empty
            // list rather than null.
            val storedAccounts = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                SsoStorageAccess.getSsoEmailsOrTels(config, ctx)
            } else {
                SsoStorageAccess.getStoredEmailsOrTels(config, ctx)
            }
            val itemAccounts = mutableListOf<Account>()
            storedAccounts?.takeIf { it.isNotEmpty() }?.let { accounts ->
                for (i in accounts.indices) {
                    val hasFingerprint = checkAvailability(accounts[i], ctx)
                    // Under a phone-only configuration, only entries that isMsisdn accepts against
                    // countryHeader are kept; for example, a stored email address is skipped.
                    // Otherwise every entry is kept.
                    val matches = if (config.hasPhoneNumberLoginOnly()) {
                        LowLevelUtils.isMsisdn(accounts[i], config.countryHeader)
                    } else {
                        true
                    }
                    if (matches) {
                        // Each item carries the fingerprint flag, the local-connection eligibility
                        // and an optional display name taken from the additional SSO info.
                        itemAccounts.add(
                            Account(
                                accounts[i],
                                hasFingerprint,
                                checkEligibility(accounts[i], ctx, config),
                                displayName = getDisplayName(accounts[i], ctx, config),
                            ),
                        )
                    }
                }
            }
            return itemAccounts
        }

        /**
         * Uses the same storage choice and phone-only filter as buildSelectionItems but returns
         * bare identities. The result is never null, only possibly empty.
         */
        fun buildAccountList(ctx: Context): List<String>? {
            val config = ClientAuthenticationApiImplTwoScreen.getConfiguration()
            val storedAccounts = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                SsoStorageAccess.getSsoEmailsOrTels(config, ctx)
            } else {
                SsoStorageAccess.getStoredEmailsOrTels(config, ctx)
            }
            val listOfAccounts = mutableListOf<String>()
            storedAccounts?.takeIf { it.isNotEmpty() }?.let { accounts ->
                for (i in accounts.indices) {
                    val matches = if (config.hasPhoneNumberLoginOnly()) {
                        LowLevelUtils.isMsisdn(accounts[i], config.countryHeader)
                    } else {
                        true
                    }
                    if (matches) {
                        listOfAccounts.add(accounts[i])
                    }
                }
            }
            return listOfAccounts
        }

        /**
         * Counts entries of buildAccountList that are emails when onlyEmail is set, or MSISDNs
         * otherwise. For example, a list holding one email and one phone number gives 1 in either
         * mode. Under a phone-only configuration the list is already filtered to MSISDNs first.
         */
        fun countValidAccounts(onlyEmail: Boolean, ctx: Context): Int {
            var count = 0
            buildAccountList(ctx)?.takeIf { it.isNotEmpty() }?.let { accounts ->
                for (id in accounts) {
                    val matches = if (onlyEmail) {
                        LowLevelUtils.isEmail(id)
                    } else {
                        // The global configuration is fetched again for each entry to read
                        // countryHeader.
                        val cfg = ClientAuthenticationApiImplTwoScreen.getConfiguration()
                        LowLevelUtils.isMsisdn(id, cfg.countryHeader)
                    }
                    if (matches) count++
                }
            }
            return count
        }
    }
}

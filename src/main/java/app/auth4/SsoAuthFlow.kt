/*
 * Drives single sign-on work through static entry points: logging out, disconnecting accounts, a
 * network-gated "RalviRex" availability check, and several ways to start authentication. Most
 * authentication methods follow the same path: fetch the shared AuthenticationHandler instance,
 * take its volley client, then pass a block to AuthErrorHandler.authenticate that records the
 * analytics method and login on AuthenticationHandler, registers the handler as listener, calls
 * attach, and issues the request. AuthenticationHandler's static fields (identity, login,
 * authMethod) are state shared across all methods here and are reset by the logout and disconnect
 * paths.
 */
package app.auth4

import com.orange.maison.connectee.R
import android.content.Context
import android.text.TextUtils
import app.auth.NetworkChecker
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationIdentity
import com.orange.authentication.lowLevelApi.api.LowLevelRalviRexAvailableListener
import com.orange.authentication.lowLevelApi.api.LowLevelUtils
import com.orange.authentication.lowLevelApi.impl.LowLevelAuthenticationUsingVolley
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiAnalyticsEvent
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiErrorData
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiListener
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiRalviRexListener
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiTFFeatures
import com.orange.authentication.manager.highLevelApi.client.api.HighLevelAuthenticationApiErrorData
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationConfigImpl

class SsoAuthFlow {

    /**
     * The companion inherits attach and detach from CertificatePinningObserver, so every method
     * below calls them unqualified on a volley client.
     */
    companion object : CertificatePinningObserver() {

        // Clears the current session and marks the last stored identity as disconnected from SSO.
        fun logoutLastIdentity(lowLevelConfiguration: ClientAuthenticationConfigImpl, context: Context) {
            // Unlike the other guarded methods, this catch reports the failure and does not
            // rethrow, so callers never see an exception from logout.
            try {
                // The in-flight authentication is cancelled before the shared identity, method and
                // login are cleared, so the handler state is reset in that order.
                AuthenticationHandler.cancelAuthentication()
                AuthenticationHandler.setIdentity(null)
                AuthenticationHandler.authMethod = ClientAuthenticationApiAnalyticsEvent.EventMethode.autre
                AuthenticationHandler.login = null

                // This first client is used only to read the last stored identity; the disconnect
                // call below builds a second one and attaches it.
                val lastStoredIdentity =
                    LowLevelAuthenticationUsingVolley(
                        context,
                        lowLevelConfiguration.lowLevelConfiguration
                    ).lastStoredIdentity

                // With no stored identity, or one without a user-given login, nothing is flagged
                // as disconnected and only the local state above is cleared.
                if (lastStoredIdentity?.userGivenLogin != null) {
                    val volley = LowLevelAuthenticationUsingVolley(
                        context,
                        lowLevelConfiguration.lowLevelConfiguration
                    ).apply { attach(context, this) }
                    volley.setSsoDisconnected(lastStoredIdentity.userGivenLogin!!)
                }

            } catch (e: Exception) {
                AuthErrorHandler.reportHighLevelError(
                    e.message,
                    null,
                    ClientAuthenticationApiErrorData.HighLevelError(HighLevelAuthenticationApiErrorData.HLINTERNALERROR),
                    ClientAuthenticationApiTFFeatures.FeatureEventValue.isHlInternalError.value
                )
            }
        }

        /**
         * Exactly one outcome is reached: airplane mode and no internet each report unavailability
         * synchronously with a localized message, and only the reachable case starts a network
         * check whose result goes to ralviRexAvailableListener.
         */
        fun checkRalviRex(
            lowLevelConfiguration: ClientAuthenticationConfigImpl,
            context: Context,
            ralviRexAvailableListener: LowLevelRalviRexAvailableListener?,
            clientAuthenticationApiRalviRexListener: ClientAuthenticationApiRalviRexListener,
            msisdnOrEmail: String?,
            implicitSSOCurrentUrl: String?
        ) {
            try {
                // Airplane mode is tested before reachability, so the airplane message wins when
                // both conditions hold.
                if (NetworkChecker.isAirplaneModeActive(context)) {
                    val msg = context.getString(R.string.dialogAirplaneMessage)
                    // Both strings are force-unwrapped, so a null URL or login throws here; the
                    // catch below reports it and rethrows.
                    clientAuthenticationApiRalviRexListener.onRalviRexUnAvailable(
                        implicitSSOCurrentUrl!!,
                        msisdnOrEmail!!,
                        msg
                    )
                } else if (NetworkChecker.isInternetReachable(context)) {
                    // A new client is built per check and the caller's availability listener is
                    // registered on it before the request, so the answer has a receiver.
                    val volley =
                        LowLevelAuthenticationUsingVolley(
                            context,
                            lowLevelConfiguration.lowLevelConfiguration
                        ).apply {
                            addRalviRexAvailableListener(
                                ralviRexAvailableListener
                            )
                        }
                    AuthenticationHandler.authMethod =
                        ClientAuthenticationApiAnalyticsEvent.EventMethode.checkRalviRexAvailability
                    val isEmail = LowLevelUtils.isEmail(msisdnOrEmail)
                    // Phone numbers are normalised to an international MSISDN before the check
                    val msisdn: String? = if (!isEmail) LowLevelUtils.phoneNumberToInternationalMsisdn(
                        msisdnOrEmail,
                        lowLevelConfiguration.countryHeader
                    ) else msisdnOrEmail
                    attach(context, volley)
                    // isEmail travels with the value so the client knows which form it received; a
                    // null msisdn or URL fails the force-unwrap.
                    volley.ralviRexAvailable(msisdn!!, isEmail, implicitSSOCurrentUrl!!)
                } else {
                    val msg = context.getString(R.string.dialogNoConnectivityMessage)
                    clientAuthenticationApiRalviRexListener.onRalviRexUnAvailable(
                        implicitSSOCurrentUrl!!,
                        msisdnOrEmail!!,
                        msg
                    )
                }
            } catch (e: Exception) {
                AuthErrorHandler.reportHighLevelError(
                    e.message,
                    msisdnOrEmail,
                    ClientAuthenticationApiErrorData.HighLevelError(HighLevelAuthenticationApiErrorData.HLINTERNALERROR),
                    ClientAuthenticationApiTFFeatures.FeatureEventValue.isHlInternalError.value
                )
                // The error is reported for analytics first, then rethrown so the caller still
                // sees the failure.
                throw e
            }

        }


        /**
         * Undoes the registration the authenticate methods perform: the same handler instance is
         * removed as both listener kinds and the client is detached.
         */
        fun removeListeners(
            lowLevelConfiguration: ClientAuthenticationConfigImpl?,
            context: Context?,
            clientAuthenticationApiListener: ClientAuthenticationApiListener?,
            clientAuthenticationApiRalviRexListener: Boolean
        ) {
            try {
                val handl = AuthenticationHandler.getInstance(
                    lowLevelConfiguration,
                    context,
                    clientAuthenticationApiListener,
                    clientAuthenticationApiRalviRexListener
                )
                // If getInstance returns null, the safe calls skip the removals and detach
                // receives null.
                val volley = handl?.volley
                volley?.removeListener(handl)
                volley?.removeRalviRexAvailableListener(handl)
                detach(volley)
            } catch (e: Exception) {
                AuthErrorHandler.reportHighLevelError(
                    e.message,
                    null,
                    ClientAuthenticationApiErrorData.HighLevelError(HighLevelAuthenticationApiErrorData.HLINTERNALERROR),
                    ClientAuthenticationApiTFFeatures.FeatureEventValue.isHlInternalError.value
                )
                throw e
            }
        }

        /**
         * Re-authenticates a known identity through forceUpdate; the flag passed to authenticate
         * is true when the identity is null or its login is empty.
         */
        fun authenticateWithIdentity(
            lowLevelConfiguration: ClientAuthenticationConfigImpl,
            context: Context,
            clientAuthenticationApiListener: ClientAuthenticationApiListener?,
            clientAuthenticationApiRalviRexListener: Boolean,
            identity: LowLevelAuthenticationIdentity?
        ) {
            val handl = AuthenticationHandler.getInstance(
                lowLevelConfiguration,
                context,
                clientAuthenticationApiListener,
                clientAuthenticationApiRalviRexListener
            )
            val volley = handl?.volley
            AuthErrorHandler.authenticate(
                identity?.userGivenLogin,
                context,
                clientAuthenticationApiListener,
                null,
                handl,
                identity == null || TextUtils.isEmpty(identity.userGivenLogin)
            ) {
                // Listener and attach are set up before forceUpdate is issued, matching the order
                // used by every authenticate method here.
                volley?.addListener(handl)
                attach(context, volley)
                // The recorded login keeps an email as given and normalises anything else to an
                // international MSISDN using countryHeader.
                if (LowLevelUtils.isEmail(identity?.userGivenLogin)) {
                    AuthenticationHandler.login = identity?.userGivenLogin
                } else {
                    AuthenticationHandler.login = LowLevelUtils.phoneNumberToInternationalMsisdn(identity?.userGivenLogin,
                        lowLevelConfiguration.countryHeader
                    )
                }
                AuthenticationHandler.authMethod =
                    ClientAuthenticationApiAnalyticsEvent.EventMethode.force_update
                // identity is force-unwrapped, so reaching this line with a null identity throws
                // inside the block.
                volley?.forceUpdate(
                    "SsoOrStoreRequestId",
                    identity!!
                )
            }
        }

        /**
         * Authenticates with a login typed by the user, looked up among stored identities; an
         * empty or null value sets the authenticate flag to true.
         */
        fun authenticateWithGivenLogin(
            lowLevelConfiguration: ClientAuthenticationConfigImpl,
            context: Context,
            clientAuthenticationApiListener: ClientAuthenticationApiListener?,
            clientAuthenticationApiRalviRexListener: Boolean,
            msisdnOrEmail: String?
        ) {
            val handl = AuthenticationHandler.getInstance(
                lowLevelConfiguration,
                context,
                clientAuthenticationApiListener,
                clientAuthenticationApiRalviRexListener
            )
            val volley = handl?.volley
            AuthErrorHandler.authenticate(
                msisdnOrEmail,
                context,
                clientAuthenticationApiListener,
                null,
                handl,
                TextUtils.isEmpty(msisdnOrEmail)
            ) {
                AuthenticationHandler.authMethod =
                    ClientAuthenticationApiAnalyticsEvent.EventMethode.given_identity
                volley?.addListener(handl)
                attach(context, volley)
                // The value stored in login is the same one sent, so later reads of
                // AuthenticationHandler.login match the request.
                if (LowLevelUtils.isEmail(msisdnOrEmail)) {
                    AuthenticationHandler.login = msisdnOrEmail
                    volley?.authenticateWithStoredIdentity(
                        msisdnOrEmail!!,
                        "SsoOrStoreRequestId"
                    )
                } else {
                    // For example, a national-format phone number is rewritten with countryHeader
                    // before both storing and sending it.
                    val msisdn = LowLevelUtils.phoneNumberToInternationalMsisdn(
                        msisdnOrEmail,
                        lowLevelConfiguration.countryHeader
                    )
                    AuthenticationHandler.login = msisdn
                    volley?.authenticateWithStoredIdentity(
                        msisdn,
                        "SsoOrStoreRequestId"
                    )
                }
            }
        }

        // Forgets the current identity when it matches the account, then flags the account as SSO-disconnected.
        fun disconnectSsoAccount(
            ssoAccount: String,
            context: Context,
            lowLevelConfiguration: ClientAuthenticationConfigImpl
        ) {
            try {
                val identity = AuthenticationHandler.getIdentity()
                // An empty account never clears the identity; otherwise a match on email,
                // user-given login, or both sides normalised as phone numbers with countryCode is
                // enough, so a national and an international form of one number compare equal.
                if (!TextUtils.isEmpty(ssoAccount) && identity != null && (
                        ssoAccount == identity.email
                        || ssoAccount == identity.userGivenLogin
                        || LowLevelUtils.formatToInternationalMsisdnIfPhoneNumber(
                            ssoAccount,
                            lowLevelConfiguration.lowLevelConfiguration.countryCode
                        ) == LowLevelUtils.formatToInternationalMsisdnIfPhoneNumber(
                            identity.msisdn,
                            lowLevelConfiguration.lowLevelConfiguration.countryCode
                        ))
                ) {
                    AuthenticationHandler.setIdentity(null)
                    AuthenticationHandler.authMethod =
                        ClientAuthenticationApiAnalyticsEvent.EventMethode.autre
                    AuthenticationHandler.login = null
                }
                // The account is flagged as disconnected whether or not it matched the current
                // identity, including for an empty string.
                val volley = LowLevelAuthenticationUsingVolley(
                    context,
                    lowLevelConfiguration.lowLevelConfiguration
                ).apply { attach(context, this) }
                volley.setSsoDisconnected(ssoAccount)
            } catch (e: Exception) {
                AuthErrorHandler.reportHighLevelError(
                    e.message,
                    ssoAccount,
                    ClientAuthenticationApiErrorData.HighLevelError(HighLevelAuthenticationApiErrorData.HLINTERNALERROR),
                    ClientAuthenticationApiTFFeatures.FeatureEventValue.isHlInternalError.value
                )
                // As in checkRalviRex, the failure is reported with the account and then rethrown.
                throw e
            }
        }

        /**
         * Despite the parameter name, this takes the handler itself; a null handler or client
         * makes the call a no-op.
         */
        fun cancelRalviRex(lowLevelConfig: AuthenticationHandler?) {
            lowLevelConfig?.volley?.ralviRexCancel()
        }

        /**
         * Uses the client's last stored identity; its user-given login is read separately for the
         * empty check, the recorded login, and nothing is cached between reads.
         */
        fun authenticateWithLastIdentity(
            lowLevelConfiguration: ClientAuthenticationConfigImpl,
            context: Context,
            clientAuthenticationApiListener: ClientAuthenticationApiListener?,
            clientAuthenticationApiRalviRexListener: Boolean
        ) {
            val handl = AuthenticationHandler.getInstance(
                lowLevelConfiguration,
                context,
                clientAuthenticationApiListener,
                clientAuthenticationApiRalviRexListener
            )
            val volley = handl?.volley
            // The emptiness flag is true when there is no client, no stored identity, or an empty
            // login.
            AuthErrorHandler.authenticate(
                volley?.lastStoredIdentity?.userGivenLogin,
                context,
                clientAuthenticationApiListener,
                null,
                handl,
                TextUtils.isEmpty(volley?.lastStoredIdentity?.userGivenLogin)
            ) {
                AuthenticationHandler.authMethod =
                    ClientAuthenticationApiAnalyticsEvent.EventMethode.last_identity
                AuthenticationHandler.login = volley?.lastStoredIdentity?.userGivenLogin
                volley?.addListener(handl)
                attach(context, volley)
                // Only the request id is sent; the client chooses the identity itself, so the
                // login recorded above is informational.
                volley?.authenticateWithLastStoredIdentity("SsoOrStoreRequestId")
            }
        }

        /**
         * Starts implicit authentication without any login, so authenticate always receives a null
         * login and a false flag.
         */
        fun authenticateWithLiveBox(
            lowLevelConfiguration: ClientAuthenticationConfigImpl,
            context: Context,
            clientAuthenticationApiListener: ClientAuthenticationApiListener?,
            clientAuthenticationApiRalviRexListener: Boolean
        ) {
            val handl =
                AuthenticationHandler.getInstance(
                    lowLevelConfiguration,
                    context,
                    clientAuthenticationApiListener,
                    clientAuthenticationApiRalviRexListener
                )
            val volley = handl?.volley
            AuthErrorHandler.authenticate(
                null,
                context,
                clientAuthenticationApiListener,
                null,
                handl,
                false
            ) {
                AuthenticationHandler.authMethod =
                    ClientAuthenticationApiAnalyticsEvent.EventMethode.implicit_livebox
                // Login is cleared because this path supplies no user identifier.
                AuthenticationHandler.login = null
                volley?.addListener(handl)
                attach(context, volley)
                // This path uses its own request id, distinct from the one shared by the three
                // login-based methods.
                volley?.authenticateImplicitlyWithLiveBoxCollective("LiveBoxPuloRequestId", false)
            }
        }

    }
}

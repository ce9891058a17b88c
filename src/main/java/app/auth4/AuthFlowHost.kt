/*
 * Starts each authentication flow of the high level client: SSO, stored identity, fingerprint,
 * password, and the RalviRex availability check and login. Every public entry first calls
 * showPasswordDialog and takes the handler's volley object. It then hands a deferred block, with a
 * flag saying whether the login is empty, to AuthErrorHandler.authenticate, either directly or
 * through dispatchLogin. Before each low level request the flow records the login and analytics
 * method in AuthenticationHandler's shared fields, registers the handler as listener and calls the
 * inherited attach. Fingerprint and password logins go through dispatchLogin, which picks a mail
 * request or an MSISDN request.
 */
package app.auth4

import com.orange.maison.connectee.R
import android.content.Context
import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import com.orange.authentication.lowLevelApi.api.LowLevelEnforcementType
import com.orange.authentication.lowLevelApi.api.LowLevelUtils
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiAnalyticsEvent
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiErrorData
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiListener
import com.orange.authentication.manager.highLevelApi.client.api.ClientAuthenticationApiTFFeatures
import com.orange.authentication.manager.highLevelApi.client.api.HighLevelAuthenticationApiErrorData
import com.orange.authentication.manager.highLevelApi.client.api.MobileConnetAvailableApiListener
import com.orange.authentication.manager.highLevelApi.client.impl.ClientAuthenticationConfigImpl

/**
 * Holds no instance state; every flow is called through the companion, for example
 * AuthFlowHost.loginWithPassword(...).
 */
class AuthFlowHost {
    /**
     * The companion extends CertificatePinningObserver so each flow can call the inherited
     * attach(context, lowLevel) just before its request; being a single object, that observer base
     * is shared by every flow.
     */
    companion object AuthFlows : CertificatePinningObserver() {
        // Picks the mail or the phone number flow; a login that is no valid phone number is reported as invalid.
        private fun dispatchLogin(
            usageListener: ClientAuthenticationApiListener?,
            authenticationHandler: AuthenticationHandler,
            identifiant: String,
            context: Context,
            configuration: ClientAuthenticationConfigImpl,
            onEnteredAsMail: () -> Unit,
            onEnteredAsTel: () -> Unit
        ) {
            // Built as a closure and handed to AuthErrorHandler.authenticate together with the
            // emptiness flag, so none of the checks below run directly in this method.
            val block: () -> Unit = {
                when {
                    configuration.hasPhoneNumberLoginOnly() || !LowLevelUtils.isEmail(identifiant) -> {
                        // Spaces are removed only for this format check; the conversion below
                        // still receives the original identifiant with its spaces.
                        if (PhoneNumberUtils.isGlobalPhoneNumber(
                                identifiant.replace(
                                    " ",
                                    ""
                                )
                            )
                        ) {
                            // Converted with the configured country header so the MSISDN check
                            // below judges the number in its international form.
                            val internationalMsisdn =
                                LowLevelUtils.phoneNumberToInternationalMsisdn(
                                    identifiant,
                                    configuration.countryHeader
                                )
                            when {
                                // A number can pass the loose global format test and still fail
                                // here; both failures report the same INVALID_LOGIN error data,
                                // string resource and feature event value.
                                LowLevelUtils.isMsisdn(
                                    internationalMsisdn,
                                    configuration.countryHeader
                                ) -> onEnteredAsTel.invoke()
                                else -> AuthErrorHandler.handleError(
                                    context,
                                    usageListener,
                                    null,
                                    R.string.INVALID_LOGIN_ERROR,
                                    ClientAuthenticationApiErrorData.HighLevelError(
                                        HighLevelAuthenticationApiErrorData.INVALID_LOGIN
                                    ),
                                    ClientAuthenticationApiTFFeatures.FeatureEventValue.isInvalidLogin.value,
                                    authenticationHandler
                                )
                            }
                        } else AuthErrorHandler.handleError(
                            context,
                            usageListener,
                            null,
                            R.string.INVALID_LOGIN_ERROR,
                            ClientAuthenticationApiErrorData.HighLevelError(
                                HighLevelAuthenticationApiErrorData.INVALID_LOGIN
                            ),
                            ClientAuthenticationApiTFFeatures.FeatureEventValue.isInvalidLogin.value,
                            authenticationHandler
                        )
                    }
                    else -> onEnteredAsMail.invoke()
                }
            }
            // The emptiness flag is computed here from identifiant; the usage listener goes in the
            // ClientAuthenticationApiListener slot, with the MobileConnetAvailableApiListener slot
            // left null.
            AuthErrorHandler.authenticate(
                identifiant,
                context,
                usageListener,
                null,
                authenticationHandler,
                TextUtils.isEmpty(identifiant),
                block
            )
        }

        /**
         * Records sso as the method, stores the login, registers the handler and attaches before
         * asking volley to authenticate with the SSO identity; identifiant is nullable, and
         * TextUtils.isEmpty returns true for both null and "", so the flag covers both.
         */
        fun loginWithSso(
            usageListener: ClientAuthenticationApiListener?,
            authenticationHandler: AuthenticationHandler,
            identifiant: String?,
            context: Context
        ) {
            // Called before any validation, so it runs even when the login is later rejected.
            authenticationHandler.showPasswordDialog(context)
            val lowLevel = authenticationHandler.volley
            // Inside the block the method, login, listener and attach all precede
            // authenticateWithSsoIdentity, so they are in place before the request is issued.
            val block: () -> Unit = {
                AuthenticationHandler.authMethod =
                    ClientAuthenticationApiAnalyticsEvent.EventMethode.sso
                AuthenticationHandler.login = identifiant
                lowLevel?.addListener(authenticationHandler)
                attach(context, lowLevel)
                lowLevel?.authenticateWithSsoIdentity(identifiant!!, "SsoOrStoreRequestId")
            }
            AuthErrorHandler.authenticate(
                identifiant,
                context,
                usageListener,
                null,
                authenticationHandler,
                TextUtils.isEmpty(identifiant),
                block
            )
        }

        /**
         * Issues the fingerprint variant of the mail or MSISDN request chosen by dispatchLogin;
         * isSaveUserEnabled and enforcement are passed through unchanged, with a fixed request id
         * string.
         */
        fun loginWithFingerprint(
            usageListener: ClientAuthenticationApiListener?,
            authenticationHandler: AuthenticationHandler,
            identifiant: String,
            context: Context,
            isSaveUserEnabled: Boolean,
            enforcement: LowLevelEnforcementType,
            configuration: ClientAuthenticationConfigImpl
        ) {
            authenticationHandler.showPasswordDialog(context)
            val lowLevel = authenticationHandler.volley
            val onMailLogin: () -> Unit = {
                lowLevel.authenticateWithEmailAndFingerPrint(
                    "HighLevelRequestId",
                    isSaveUserEnabled,
                    identifiant,
                    enforcement
                )
            }
            val onTelLogin: () -> Unit = {
                lowLevel.authenticateWithMsisdnAndFingerPrint(
                    "HighLevelRequestId",
                    isSaveUserEnabled,
                    identifiant,
                    enforcement
                )
            }
            // Unlike the SSO and stored flows, the shared fields, listener and attach are set here
            // before dispatchLogin runs, so they are written even when the login is then reported
            // invalid.
            AuthenticationHandler.login = identifiant
            lowLevel?.addListener(authenticationHandler)
            attach(context, lowLevel)
            AuthenticationHandler.authMethod =
                ClientAuthenticationApiAnalyticsEvent.EventMethode.fingerPrint
            dispatchLogin(
                usageListener,
                authenticationHandler,
                identifiant,
                context,
                configuration,
                onMailLogin,
                onTelLogin
            )
        }

        /**
         * Same layout as loginWithFingerprint, but both callbacks also send the password and
         * isSavePasswordEnabled, and the method is recorded as login_mdp.
         */
        fun loginWithPassword(
            usageListener: ClientAuthenticationApiListener?,
            authenticationHandler: AuthenticationHandler,
            identifiant: String,
            context: Context,
            isSaveUserEnabled: Boolean,
            enforcement: LowLevelEnforcementType,
            configuration: ClientAuthenticationConfigImpl,
            password: String,
            isSavePasswordEnabled: Boolean
        ) {
            authenticationHandler.showPasswordDialog(context)
            val lowLevel = authenticationHandler.volley
            val onMailLogin: () -> Unit = {
                lowLevel.authenticateWithEmailAndPassword(
                    "HighLevelRequestId",
                    isSaveUserEnabled, identifiant,
                    password,
                    isSavePasswordEnabled,
                    enforcement
                )
            }
            val onTelLogin: () -> Unit = {
                lowLevel.authenticateWithMsisdnAndPassword(
                    "HighLevelRequestId",
                    isSaveUserEnabled, identifiant,
                    password,
                    isSavePasswordEnabled,
                    enforcement
                )
            }
            AuthenticationHandler.login = identifiant
            lowLevel?.addListener(authenticationHandler)
            attach(context, lowLevel)
            AuthenticationHandler.authMethod =
                ClientAuthenticationApiAnalyticsEvent.EventMethode.login_mdp
            dispatchLogin(
                usageListener,
                authenticationHandler,
                identifiant,
                context,
                configuration,
                onMailLogin,
                onTelLogin
            )
        }

        /**
         * Asks whether RalviRex is available for the login, reporting to a
         * MobileConnetAvailableApiListener; the handler is registered through
         * addRalviRexAvailableListener instead of addListener.
         */
        fun checkRalviRexAvailable(
            usageListener: MobileConnetAvailableApiListener?,
            authenticationHandler: AuthenticationHandler,
            identifiant: String?,
            context: Context,
            configuration: ClientAuthenticationConfigImpl
        ) {
            authenticationHandler.showPasswordDialog(context)
            val lowLevel = authenticationHandler.volley
            // A mail login is sent as is, with orEmpty turning null into "", and anything else is
            // converted to an international MSISDN with the country header; isMail tells the
            // request which form it got, and no phone format check like dispatchLogin's is done.
            val block: () -> Unit = {
                AuthenticationHandler.authMethod =
                    ClientAuthenticationApiAnalyticsEvent.EventMethode.checkRalviRexAvailability
                AuthenticationHandler.login = identifiant
                lowLevel.addRalviRexAvailableListener(authenticationHandler)
                attach(context, lowLevel)
                val isMail =
                    LowLevelUtils.isEmail(identifiant)
                lowLevel.ralviRexAvailable(
                    if (isMail) identifiant.orEmpty()
                    else LowLevelUtils.phoneNumberToInternationalMsisdn(
                        identifiant,
                        configuration.countryHeader
                    ),
                    isMail,
                    "mcAvailableId"
                )
            }
            // The listener slots are swapped compared with the ClientAuthenticationApiListener
            // flows: the third argument is null and usageListener goes fourth.
            AuthErrorHandler.authenticate(
                identifiant,
                context,
                null,
                usageListener,
                authenticationHandler,
                TextUtils.isEmpty(identifiant),
                block
            )
        }

        /**
         * Starts Mobile Connect authentication. It uses the same guard and listener layout as
         * checkRalviRexAvailable.
         */
        fun loginWithRalviRex(
            usageListener: MobileConnetAvailableApiListener?,
            authenticationHandler: AuthenticationHandler,
            identifiant: String,
            context: Context,
            configuration: ClientAuthenticationConfigImpl,
            isSaveUserEnabled: Boolean,
            enforcement: LowLevelEnforcementType
        ) {
            authenticationHandler.showPasswordDialog(context)
            val lowLevel = authenticationHandler.volley
            // userId is the mail or converted MSISDN as in checkRalviRexAvailable; the request
            // receives both userId and the raw identifiant, and its email flag is recomputed from
            // userId instead of reusing isMail.
            val block: () -> Unit = {
                AuthenticationHandler.authMethod =
                    ClientAuthenticationApiAnalyticsEvent.EventMethode.mobile_connect
                AuthenticationHandler.login = identifiant
                lowLevel.addRalviRexAvailableListener(authenticationHandler)
                attach(context, lowLevel)
                val isMail =
                    LowLevelUtils.isEmail(identifiant)
                val userId =
                    if (isMail) identifiant.orEmpty()
                    else LowLevelUtils.phoneNumberToInternationalMsisdn(
                        identifiant,
                        configuration.countryHeader
                    )
                lowLevel.ralviRexAuhentication(
                    userId,
                    identifiant,
                    isSaveUserEnabled,
                    LowLevelUtils.isEmail(userId),
                    "HighLevelRequestId",
                    enforcement
                )
            }
            AuthErrorHandler.authenticate(
                identifiant,
                context,
                null,
                usageListener,
                authenticationHandler,
                TextUtils.isEmpty(identifiant),
                block
            )
        }

        /**
         * Same order of steps as loginWithSso, but it records the stored method and calls
         * authenticateWithStoredIdentity with the same fixed request id string.
         */
        fun loginWithStoredIdentity(
            usageListener: ClientAuthenticationApiListener?,
            authenticationHandler: AuthenticationHandler,
            identifiant: String?,
            context: Context
        ) {
            authenticationHandler.showPasswordDialog(context)
            val lowLevel = authenticationHandler.volley
            val block: () -> Unit = {
                AuthenticationHandler.authMethod =
                    ClientAuthenticationApiAnalyticsEvent.EventMethode.stored
                AuthenticationHandler.login = identifiant
                lowLevel?.addListener(authenticationHandler)
                attach(context, lowLevel)
                lowLevel?.authenticateWithStoredIdentity(identifiant!!, "SsoOrStoreRequestId")
            }
            AuthErrorHandler.authenticate(
                identifiant,
                context,
                usageListener,
                null,
                authenticationHandler,
                TextUtils.isEmpty(identifiant),
                block
            )
        }
    }
}

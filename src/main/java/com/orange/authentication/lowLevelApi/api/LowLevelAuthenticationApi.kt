package com.orange.authentication.lowLevelApi.api

import android.content.Context

/**
 * Low-level authentication API to use in low-level authentication mode.
 * This interface allows to log a user in based on different methods, obtain its associated identity and configure some parameters of the authentication.
 */
interface LowLevelAuthenticationApi {

    /** Get the AuthenticationIdentity of the last authenticated user.
     * <br></br>Use this method when the user has been authenticated in the current authenticator session by one of the following method:
     *
     *  * [.authenticateWithLastStoredIdentity]
     *  * [.authenticateWithEmailAndPassword]
     *  * [.authenticateWithMsisdnAndPassword]
     *  * [.forceUpdate]
     *
     * @return the authentication identity or null if there is none
     */
    val currentIdentity: LowLevelAuthenticationIdentity?

    val lastStoredIdentity: LowLevelAuthenticationIdentity?

    /** Get a LowLevelAuthenticationIdentity instance from a given phone number or email address.
     * @param givenTelOrEmail The phone number or the email address of the asked identity. The same references should be passed to this method as those that are being used at authentication time.<br></br>
     * A call to [LowLevelUtils.Companion.formatToInternationalMsisdnIfPhoneNumber] could ensure that the given value is in the expected format.
     * @return A LowLevelAuthenticationIdentity instance corresponding to the given identifier or null if there is none.
     */

    fun getStoredIdentity(givenTelOrEmail: String?): LowLevelAuthenticationIdentity?

    /**
     * Add a listener to receive answer from low-level authentication process.
     *
     * @param listener listener to add
     */
    fun addListener(listener: LowLevelAuthenticationListener?)

    /**
     * Remove a listener from listening low-level authentication process.
     *
     * @param listener listener to remove
     */
    fun removeListener(listener: LowLevelAuthenticationListener?)

    /**
     * Authenticate with msisdn/password and return identity of authenticated user.
     *
     * @param requestId             id of the request.
     * @param isLongTermAuthent     true if long term authentication else false.
     * @param msisdn                user msisdn
     * @param pwd                   user password
     * @param askFingerPrintEnrollment true to ask for fingerprint enrollment
     * @param enforceAuthent        enforce the authentication.
     */
    fun authenticateWithMsisdnAndPassword(requestId: String, isLongTermAuthent: Boolean, msisdn: String, pwd: String, askFingerPrintEnrollment: Boolean, enforceAuthent: LowLevelEnforcementType)

    /**
     * Authenticate with msisdn/fingerPrint and return identity of authenticated user.
     *
     * @param requestId         id of the request
     * @param isLongTermAuthent true if long term authentication else false.
     * @param msisdn            user msisdn
     * @param enforceAuthent    enforce the authentication.
     */
    fun authenticateWithMsisdnAndFingerPrint(requestId: String, isLongTermAuthent: Boolean, msisdn: String, enforceAuthent: LowLevelEnforcementType)

    /**
     * Authenticate with email/password and return identity of authenticated user.
     *
     * @param requestId             id of the request.
     * @param isLongTermAuthent     true if long term authentication else false.
     * @param login                 user email
     * @param pwd                   user password
     * @param askFingerPrintEnrollment true to ask for fingerprint enrollment
     * @param enforceAuthent        enforce the authentication.
     */
    fun authenticateWithEmailAndPassword(requestId: String, isLongTermAuthent: Boolean, login: String, pwd: String, askFingerPrintEnrollment: Boolean, enforceAuthent: LowLevelEnforcementType)

    /**
     * Authenticate with email/fingerPrint and return identity of authenticated user.
     *
     * @param requestId         id of the request
     * @param isLongTermAuthent true if long term authentication else false.
     * @param email             user email
     * @param enforceAuthent    enforce the authentication.
     */
    fun authenticateWithEmailAndFingerPrint(requestId: String, isLongTermAuthent: Boolean, email: String, enforceAuthent: LowLevelEnforcementType)

    /**
     * Authenticate with the last stored identity.
     *
     * @param requestId id of the request.
     */
    fun authenticateWithLastStoredIdentity(requestId: String)

    /**
     * Authenticate implicitly with existing apps using collective cookie.
     * @param requestId id of the request.
     * @param isLongTermAuthent true if long term authentication else false.
     */
    fun authenticateImplicitlyWithLiveBoxCollective(requestId: String, isLongTermAuthent: Boolean)

    /**
     * Forces authentication using the CAS cookie in the webView.
     *
     * @param requestId id of the request.
     * @param newIdentity identity to upgrade.
     */
    fun forceUpdate(requestId: String, newIdentity: LowLevelAuthenticationIdentity)

    /**
     * Reset cookie value of an identity.
     *
     * To be called to handle the case in which the cookie value store in AuthenticationIdentity instance has been updated.
     * For example after a call to `forceUpdate`.
     *
     * @param identity the identity to update.
     * @param newCookieValue the new cookie value.
     */
    fun setNewCookieValueForIdentity(identity: LowLevelAuthenticationIdentity?, newCookieValue: String?)

    /**
     * Remove stored identity.
     * <br></br> After this method has been called, you should ensure that you are no longer using this authenticated identity.
     *
     * @param givenTelOrEmail the stored identity to remove.
     * @return true if the identity has been successfully removed, false otherwise.
     */
    fun removeStoredIdentity(givenTelOrEmail: String?): Boolean

    /**
     * Sign out and remove authenticated user.
     * <br></br>  After this method has been called, you should ensure that you are no longer using this authenticated identity.
     *
     * @return true if the user has been successfully signed out, false otherwise.
     */
    fun signOutAndRemoveLastStoredIdentity(): Boolean

    /**
     * Shutdown the current authentication session and release all used internal resources. This function has to be called before leaving
     * the current activity running the current authentication session.
     */
    fun shutdownAndReleaseCurrentAuthenticationSession()

    /**
     * Remove the fingerprint keys stored for an account.
     * <br></br> After this method has been called, you should ensure that you are no longer using this authenticated identity.
     * @param login account to authenticate with.This account can be an email or a phone number
     */
    fun removeFingerPrintAccount(login: String)

    /**
     * Check if fingerprint authentication is available for an account.
     * @param login account to check. This account can be an email or a phone number
     * @return true if fingerprint authentication is available
     */
    fun isFingerPrintAvailable(login: String): Boolean

    /**
     * Argument order here is login first, then requestId, the reverse of the authenticate methods
     * above that take requestId first. Both are String, so a swap still compiles.
     */
    fun authenticateWithSsoIdentity(givenTelOrEmail: String, requestId: String)

    /**
     * Takes a requestId like the authenticate calls. ralviRexCancel below takes none.
     */
    fun cancelOngoingAuthenticationRequest(requestId: String)
    /**
     * Declared nullable, so callers must handle a missing array as well as an empty one.
     */
    val emailsOrTelsOfStoredIdentities: Array<out String>?
    val emailsOrTelsOfSsoIdentities: Array<out String>?
    val userGivenLoginsOfSsoIdentities: Array<out SsoUserGivenLogin>?
    fun authenticateWithStoredIdentity(givenTelOrEmail: String, requestId: String)
    /**
     * Accepts a null account and reports the outcome as a Boolean, like removeStoredIdentity.
     */
    fun removeSsoIdentity(ssoAccount: String?): Boolean
    /**
     * Unlike removeSsoIdentity, this takes a non-null account and returns no result.
     */
    fun setSsoDisconnected(ssoAccount: String)
    /**
     * May return null, so callers must not assume every SSO account has additional info.
     */
    fun getSsoAdditonalInfo(ssoAccount: String): String?
    fun isLocalyConnected(ssoAccount: String): Boolean
    /**
     * Same name and type as LowLevelAuthenticationConfiguration.lowLevelApiVersion.
     */
    val lowLevelApiVersion: String
    /**
     * Accepts null like addListener. Pair each add with removeRalviRexAvailableListener.
     */
    fun addRalviRexAvailableListener(listener: LowLevelRalviRexAvailableListener?)
    /**
     * Must receive the same instance that was passed to addRalviRexAvailableListener.
     */
    fun removeRalviRexAvailableListener(listener: LowLevelRalviRexAvailableListener?)

    /**
     * ralviRexAvailable() should be called before ralviRexAuhentication() in order to check if the backend will propose RalviRex to the client
     * @param login account to authenticate with.This account can be an email or a phone number
     * @param isEmail boolean defining if the login param contains a msisdn or an email address.
     * @param requestId id of the request.
     */
    fun ralviRexAvailable(login: String, isEmail: Boolean?, requestId: String)

    /**
     * ralviRexAuhentication() will launch Mobile Connect operation to authenticate the user.
     * @param login account to authenticate with.This account can be an email or a phone number
     * @param givenLogin login given by the user
     * @param is_long_authent true if long term authentication else false.
     * @param isEmail boolean defining if the login param contains a msisdn or an email address.
     * @param requestId set the id of the request.
     * @param enforceAuthent set flow enforcement
     */
    fun ralviRexAuhentication(login: String, givenLogin: String, is_long_authent: Boolean, isEmail: Boolean, requestId: String, enforceAuthent: LowLevelEnforcementType)
    /**
     * Takes no requestId, unlike cancelOngoingAuthenticationRequest.
     */
    fun ralviRexCancel()
    /**
     * The checker is non-null here, while the other listener methods accept null.
     */
    fun setCertificatePinningListener(checker: LowLevelAuthenticationCPListener)
    /**
     * Needs a Context argument, so it cannot be called where none is available.
     */
    fun getUserAgent(ctx: Context): String
}

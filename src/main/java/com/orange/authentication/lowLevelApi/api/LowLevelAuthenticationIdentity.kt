package com.orange.authentication.lowLevelApi.api

import java.util.HashMap

/**
 * Identity of an authenticated user. cookieName, cookieValue, cookieDomain, cookiePath,
 * cookieExpiryDate and isCookieSecure together describe the SSO session cookie. Use isEqualsTo to
 * test whether two identities refer to the same user. The single-valued type, origin and
 * hierarchicalLevel sit beside the arrays of all available values, because one user can hold
 * several.
 */
interface LowLevelAuthenticationIdentity {
    /**
     * Get the name of the SSO session cookie.
     * @return A string containing the name of the cookie
     */
    val cookieName: String

    /**
     * Get the domain of the SSO session cookie.
     * @return A string containing the domain of the cookie
     */
    val cookieDomain: String

    /**
     * Get the path of the SSO session cookie.
     * @return A string containing the path of the cookie
     */
    val cookiePath: String

    /**
     * Get the expiration date of the SSO session cookie.
     * @return A string containing the expiration date of the cookie
     */
    val cookieExpiryDate: String

    /**
     * Get additional information defined in  Tag parameters in SSO response.
     * <br></br> Useful only when needed to make specific backend call with this additional information.
     * @return A HashMap containing these additional information.
     */
    val rawWassupFields: HashMap<*, *>?

    /**
     * Get the value of the SSO additional parameter.
     *
     * @param key The name of the SSO field to get
     * @return The value of the SSO field as string
     */
    fun getRawWassupValue(key: String): String?

    /**
     * Check whether another identity refers to the same user.
     *
     * @param another_identity The identity to check
     * @return true if the identity refers to the same user, otherwise false
     */
    fun isEqualsTo(another_identity: LowLevelAuthenticationIdentity): Boolean

    /**
     * Get cookieValue.
     *
     * @return A string containing the value of this identity.
     */
    val cookieValue: String

    /**
     * Get ussoUri.
     *
     * @return A string containing the ussoUri
     */
    val ussoUri: String

    /**
     * Get origin.
     *
     * @return A string containing the origin
     */
    val origin: String

    /**
     * Get MSS.
     *
     * @return the mss or null
     */
    val mss: Int?

    /**
     * Get hierarchicalLevel.
     *
     * @return A string containing the hierarchical level
     */
    val hierarchicalLevel: String

    /**
     * Get all the types of the authenticated identity. A user can have more than one type.
     *
     * @return an array of the types that the authenticated identity has.
     */
    val availableTypes: Array<out String>

    /**
     * Get all the HIERARCHICALLEVEL of the authenticated identity. A user can have more than one HIERARCHICALLEVEL.
     *
     * @return an array of the HIERARCHICALLEVEL that the authenticated identity has.
     */
    val availableHierarchicalLevel: Array<out String>

    /**
     * Get all the origins of the authenticated identity. A user can have more than one origin.
     *
     * @return an array of the origins that the authenticated identity has.
     */
    val availableOrigins: Array<out String>

    /**
     * Get the type identifier of the identity.
     *
     * @return A string containing the type identifier of the identity.
     */
    val type: String

    /**
     * Get the value of the userGivenLogin (a correct email or msisdn) of the identity
     *
     * @return A string containing the value of the userGivenLogin of the identity
     */
    val userGivenLogin: String?

    /**
     * Get the email of the identity.
     *
     * @return A string containing the email of the identity
     */
    val email: String

    /**
     * Get the msisdn of the identity.
     *
     * @return msisdn of the identity.
     */
    val msisdn: String

    /**
     * Know if the identity has the "Mobile" type.
     *
     * @return true if the identity is the right type
     */
    val isMobileType: Boolean

    /**
     * Get the FilterType of the identity.
     *
     * @return A [LowLevelFilterType] containing the FilterType identifier of the identity.
     */
    val filterType: LowLevelFilterType

    /**
     * Know if the identity can be stored.
     *
     * @return true if the identity is storable
     */
    val isStorable: Boolean

    /**
     * One of the origin flags, alongside isCollectiveImplicitAuthenticationOrigin and
     * isRalviRexAuthenticationOrigin. Keep them consistent when adding an origin.
     */
    val isLoginPasswordAuthenticationOrigin: Boolean

    /**
     * Know if authentication identity has been authenticated using implicit authentication.
     * @return true if using implicit authentication
     */
    val isCollectiveImplicitAuthenticationOrigin: Boolean

    /**
     * Know if authentication identity has been authenticated using mobile connect.
     * @return true if using mobile connect
     */
    val isRalviRexAuthenticationOrigin: Boolean

    /**
     * Belongs with the other cookie fields. Carry it over whenever those fields are used to
     * rebuild the session cookie.
     */
    val isCookieSecure: Boolean
}

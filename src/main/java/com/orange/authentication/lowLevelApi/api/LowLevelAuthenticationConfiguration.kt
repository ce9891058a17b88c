package com.orange.authentication.lowLevelApi.api

import java.util.ArrayList

/**
 * Configuration of a low-level authentication session.
 */

interface LowLevelAuthenticationConfiguration  {

    /**
     * The low-level Authentication Platform used to build the low-level authentication session.
     */

    var lowLevelAuthenticationPlatform: LowLevelAuthenticationPlatform
    /**
     * The applicative identifier used to authenticate.
     */
    var serviceId: String
    /** If set to true, SSO will return a long-term cookie.
     * This method should be called before authenticate() to take effect.
     * @param longTermCookieValue true to enable the long-term cookie, false to fallback on the "short-term" cookie.
     */
    fun setAllowLongTermCookie(longTermCookieValue: Boolean)
    /**
     * Counterpart of setAllowLongTermCookie, which must be called before authenticate() to take
     * effect.
     */
    fun hasAllowLongTermCookie(): Boolean
    /**
     * Set the list of [LowLevelFilterType] to be filtered by the current implementation after authentication
     * @param filterTypes list of [LowLevelFilterType] supported in the implementation.
     */
    fun setFilteredTypes(filterTypes: Array<LowLevelFilterType>)
    //Authentication
    /**
     * Adds extra authentication parameters.
     * This method should be called multiple times, one for each parameter to add.
     *
     * @param name the parameter to add.
     */
    fun addExtraAuthenticationParameter(name: String)
    /**
     * Clears every name added with addExtraAuthenticationParameter, which adds one name per call.
     */
    fun removeAllExtraAuthenticationParameter()

    /**
     * Get a list of Sha-256 fingerprints.
     *
     * @return list of Sha-256 to be used to check with the certificate sha-256 received.
     */
    val expectedFPs: Array<String>?

    /**
     * Get a list of Sha-256 fingerprints for MC platform.
     *
     * @return list of Sha-256 to be used to check with the certificate sha-256 received.
     */
    val expectedMcFPs: Array<String>?

    /**
     * Check if Certificate Pinning is enabled on the current authentcation configuration
     *
     * @return true if enforced.
     */
    val isCPEnforced: Boolean

    /**
     * Set certificate Pinning enforcement on the current authentcation configuration
     * @param l_enforce true to enforce or false to disable verification
     */
    fun setCPEnforced(l_enforce: Boolean)

    /**
     * Disables low level  server check in SSL handshake.
     * Does not disable client certificat checking in SSL handshare.
     */
    fun disableLowLevelTrustManagerServerCheck()
    /**
     * Gets the available Platforms
     *
     * @return The list of available Platforms
     */
    val availablePlatforms: Array<String?>
    /**
     * Gets the filter types
     *
     * @return The list of filter types
     */
    val filterTypes: Array<LowLevelFilterType>

    /**
     * Extra processing that will be done after the user has been authenticated.
     */
    var extraProcess: LowLevelAuthenticationApiExtraProcess
    /**
     * Non-null String. Assign a value rather than null when no operator is known.
     */
    var mobileCountryOperator: String

    /**
     * Same name and type as LowLevelAuthenticationApi.lowLevelApiVersion.
     */
    val lowLevelApiVersion: String

    /**
     * The element type is not declared and the list may be null. Readers must null-check it and
     * cast each element.
     */
    val extraAuthenticationParameters: ArrayList<*>?

    /**
     * The country code header value used for authentication challenges
     */
    var countryCode: String

    }

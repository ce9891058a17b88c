/*
 * Holds the mutable settings for one low-level authentication session: the platform, service id,
 * long-term cookie and CP flags, account filter types, and an ordered list of extra parameter
 * names with no duplicates. The pinned fingerprints are not stored. They are derived from the
 * current platform on every read, so changing lowLevelAuthenticationPlatform changes expectedFPs
 * and expectedMcFPs at once. The trust-manager switch lives in the companion object, so turning it
 * off through any instance affects every configuration in the process.
 */
package com.orange.authentication.lowLevelApi.impl

import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationApiExtraProcess
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationConfiguration
import com.orange.authentication.lowLevelApi.api.LowLevelAuthenticationPlatform
import com.orange.authentication.lowLevelApi.api.LowLevelFilterType
import com.orange.authentication.lowLevelApi.api.LowLevelMcAuthenticationPlatform
import com.orange.authentication.lowLevelApi.api.LowLevelUtils

/**
 * The low-level session configuration; pinning fingerprints come from the chosen platform.
 */
class LowLevelAuthenticationConfigurationImpl : LowLevelAuthenticationConfiguration {

    /**
     * Defaults to PROD_FR. Both fingerprint getters below read this value each time they are
     * called.
     */
    override var lowLevelAuthenticationPlatform: LowLevelAuthenticationPlatform = LowLevelAuthenticationPlatform.PROD_FR
    override var serviceId: String = ""
    private var longTermCookie = true
    /**
     * Starts as an empty array, and only setFilteredTypes can replace it from outside the class.
     */
    override var filterTypes: Array<LowLevelFilterType> = arrayOf()
        private set
    /**
     * Keeps insertion order, and addExtraAuthenticationParameter skips names already present, so
     * adding "x" twice leaves a single "x".
     */
    private val extraParameters = ArrayList<String>()
    private var cpEnforced = true
    /**
     * Nothing runs after a stored identity is removed until an extra process is set.
     */
    override var extraProcess: LowLevelAuthenticationApiExtraProcess = object : LowLevelAuthenticationApiExtraProcess {
        override fun runExtraProcessOnAccountRemovedFromStoredIdentities(login: String?, cookie: String?) {}
    }
    override var mobileCountryOperator: String = ""
    /**
     * Starts from the LowLevelUtils default header rather than an empty string like
     * mobileCountryOperator.
     */
    override var countryCode: String = LowLevelUtils.DEFAULT_CONFIG_INTERNATIONAL_TEL_HEADER

    override fun setAllowLongTermCookie(longTermCookieValue: Boolean) {
        longTermCookie = longTermCookieValue
    }

    override fun hasAllowLongTermCookie(): Boolean = longTermCookie

    override fun setFilteredTypes(filterTypes: Array<LowLevelFilterType>) {
        this.filterTypes = filterTypes
    }

    override fun addExtraAuthenticationParameter(name: String) {
        if (!extraParameters.contains(name)) extraParameters.add(name)
    }

    override fun removeAllExtraAuthenticationParameter() {
        extraParameters.clear()
    }

    /**
     * Recomputed on each read from the platform in effect at that moment, and may be null.
     */
    override val expectedFPs: Array<String>?
        get() = LowLevelAuthenticationPlatform.gethash256FPs(lowLevelAuthenticationPlatform)

    /**
     * The low-level platform is first mapped to its MC platform, and that platform's hashes are
     * returned.
     */
    override val expectedMcFPs: Array<String>?
        get() = LowLevelMcAuthenticationPlatform.getMChash256FPs(LowLevelMcAuthenticationPlatform.getMcPlatform(lowLevelAuthenticationPlatform))

    override val isCPEnforced: Boolean
        get() = cpEnforced

    override fun setCPEnforced(l_enforce: Boolean) {
        cpEnforced = l_enforce
    }

    /**
     * Chains are then checked by the pinned fingerprints only, not also by the system.
     */
    override fun disableLowLevelTrustManagerServerCheck() {
        // Writes the shared companion flag, so every configuration instance is affected, not just
        // this one.
        useSystemTrustManager = false
    }

    override val availablePlatforms: Array<String?>
        get() = LowLevelAuthenticationPlatform.values().map { it.name }.toTypedArray()

    override val lowLevelApiVersion: String
        get() = "10.1.9-1"

    override val extraAuthenticationParameters: ArrayList<*>?
        get() = extraParameters

    companion object {
        @JvmStatic
        var useSystemTrustManager = true
    }
}

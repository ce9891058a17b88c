// Stand-in for the Didomi consent SDK (io.didomi.sdk, not served by any public registry): the consent
// store. It keeps the user's choice for each purpose id in SharedPreferences; it has no vendor list.
package io.didomi.sdk

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

class Didomi private constructor() {
    private var prefs: SharedPreferences? = null

    fun initialize(application: Application) {
        prefs = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    val enabledPurposeIds: Set<String>
        get() = purposeIds(true)

    val disabledPurposeIds: Set<String>
        get() = purposeIds(false)

    val enabledVendorIds: Set<String>
        get() = emptySet()

    /** True until the user has made a choice (or after reset). */
    fun shouldConsentBeCollected() = prefs?.all.isNullOrEmpty()

    fun setUserStatus(enabledPurposeIds: Set<String>, disabledPurposeIds: Set<String>) {
        prefs?.edit()?.apply {
            enabledPurposeIds.forEach { putBoolean(it, true) }
            disabledPurposeIds.forEach { putBoolean(it, false) }
        }?.apply()
    }

    fun reset() {
        prefs?.edit()?.clear()?.apply()
    }

    private fun purposeIds(enabled: Boolean) =
        prefs?.all.orEmpty().filterValues { it == enabled }.keys

    companion object {
        private const val PREFS_NAME = "didomi_consents"
        private val instance = Didomi()

        @JvmStatic
        fun getInstance() = instance
    }
}

/*
 * Implements TcfSupport with no effect: the update methods leave the preferences untouched and
 * getTcString always returns null, yet version still reports 2.
 */
package consent.tcf

import android.content.SharedPreferences
import io.didomi.sdk.a0_2
import io.didomi.sdk.config.a_2
import io.didomi.sdk.config.e_2
import io.didomi.sdk.m_2
import iab.restriction.PublisherRestriction

class NoopTcfSupport : TcfSupport {

    init {
        a0_2.c("Not enabling support for TCFv2")
    }

    override val version: Int
        get() = 2

    override fun updateTcString(
        preferences: SharedPreferences?,
        consentVersion: Int,
        consentFlags: Int,
        consentToken: m_2?,
        appConfiguration: a_2,
        vendorList: e_2,
        publisherRestrictions: List<PublisherRestriction>,
        languageCode: String
    ) {
        // Nothing to do
    }

    override fun updateCmpIds(preferences: SharedPreferences?) {
        // Nothing to do
    }

    override fun setGdprApplies(preferences: SharedPreferences?, gdprApplies: Boolean) {
        // Nothing to do
    }

    /**
     * Null means no consent string is stored, the same as TcfV2Support returns when the key is
     * absent.
     */
    override fun getTcString(sharedPreferences: SharedPreferences) = null

}

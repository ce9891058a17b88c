/*
 * Encodes consent choices as a TCF v2 string and stores it in SharedPreferences under IABTCF_
 * keys, along with per-purpose and per-vendor bit strings. updateTcString turns the consent
 * token's entries into ID lists via purposeIdsFor, vendorIds and publisherRestrictionEntries. It
 * feeds those lists to buildTcString, then writes every key in a single editor batch. updateCmpIds
 * and setGdprApplies keep the CMP identity and gdprApplies keys current, writing only when the
 * stored value differs. Nothing happens when the preferences are null, or, for updateTcString,
 * when the consent token is null.
 */
package consent.tcf

import android.content.SharedPreferences
import com.iabtcf.encoder.PublisherRestrictionEntry
import com.iabtcf.encoder.TCStringEncoder
import io.didomi.sdk.a0_2
import io.didomi.sdk.c0_2
import io.didomi.sdk.config.a_2
import io.didomi.sdk.config.e_2
import io.didomi.sdk.i2_2
import io.didomi.sdk.m_2
import iab.restriction.PublisherRestriction
import java.util.Date

class TcfV2Support : TcfSupport {

    private val cmpId = 7

    private val cmpVersion = 1

    private val tcfVersion = 2

    private val consentScreen = 0

    /**
     * Length of the IABTCF_SpecialFeaturesOptIns bit string built by bitString.
     */
    private val specialFeatureCount = 12

    /**
     * Length of both purpose bit strings.
     */
    private val purposeCount = 24

    init {
        a0_2.c("Enabling support for TCFv2")
    }

    override val version: Int
        get() = 2

    private fun buildTcString(
        created: Date,
        lastUpdated: Date,
        language: String,
        vendorListVersion: Int,
        tcfPolicyVersion: Int,
        specialFeatureIds: List<Int>,
        purposeConsentIds: List<Int>,
        purposeLiIds: List<Int>,
        vendorConsentIds: List<Int>,
        vendorLiIds: List<Int>,
        restrictions: List<PublisherRestrictionEntry>,
        publisherCc: String
    ): TCStringEncoder.Builder {
        // Fixed header fields come from the constants above; service-specific is always true,
        // while non-standard stacks and purpose one treatment are false, matching the 0 values
        // later written to preferences.
        val tcStringBuilder = TCStringEncoder.Builder()
            .version(tcfVersion)
            .created(created)
            .lastUpdated(lastUpdated)
            .cmpId(cmpId)
            .cmpVersion(cmpVersion)
            .consentScreen(consentScreen)
            .consentLanguage(language)
            .vendorListVersion(vendorListVersion)
            .tcfPolicyVersion(tcfPolicyVersion)
            .isServiceSpecific(true)
            .useNonStandardStacks(false)
            .purposeOneTreatment(false)
            .publisherCC(publisherCc)

        for (id in specialFeatureIds) {
            tcStringBuilder.addSpecialFeatureOptIns(id)
        }
        for (id in purposeConsentIds) {
            tcStringBuilder.addPurposesConsent(id)
        }
        for (id in purposeLiIds) {
            tcStringBuilder.addPurposesLITransparency(id)
        }
        for (id in vendorConsentIds) {
            tcStringBuilder.addVendorConsent(id)
        }
        for (id in vendorLiIds) {
            tcStringBuilder.addVendorLegitimateInterest(id)
        }
        for (restriction in restrictions) {
            tcStringBuilder.addPublisherRestrictionEntry(restriction)
        }
        return tcStringBuilder
    }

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
        if (preferences == null || consentToken == null) {
            return
        }

        // The same y() entries feed two lists: those whose o() is true become special feature IDs,
        // the rest purpose consent IDs.
        val specialFeatureIds = purposeIdsFor(consentToken.y().values, true)
        val purposeConsentIds = purposeIdsFor(consentToken.y().values, false)
        val purposeLiIds = purposeIdsFor(consentToken.w().values, false)
        val vendorConsentIds = vendorIds(consentToken.A().values)
        val vendorLiIds = vendorIds(consentToken.u().values)
        val restrictions = publisherRestrictionEntries(publisherRestrictions)

        val app = appConfiguration.a()
        val publisherCc = app.c()

        val created = consentToken.l()
        val lastUpdated = consentToken.C()

        // vendorList.f() supplies the policy version here and is also stored under
        // IABTCF_PolicyVersion.
        val tcStringBuilder = buildTcString(
            created, lastUpdated, languageCode, vendorList.version, vendorList.f(),
            specialFeatureIds, purposeConsentIds, purposeLiIds, vendorConsentIds, vendorLiIds, restrictions, publisherCc
        )

        // All keys go into one editor, and apply() writes them together in memory and persists
        // them to disk in the background.
        with(preferences.edit()) {
            putString("IABTCF_TCString", tcStringBuilder.encode())
            putInt("IABTCF_PolicyVersion", vendorList.f())
            putString("IABTCF_PublisherCC", publisherCc)
            putInt("IABTCF_PurposeOneTreatment", 0)
            putInt("IABTCF_UseNonStandardStacks", 0)
            putString("IABTCF_SpecialFeaturesOptIns", bitString(specialFeatureIds, specialFeatureCount))
            putString("IABTCF_PurposeConsents", bitString(purposeConsentIds, purposeCount))
            putString("IABTCF_PurposeLegitimateInterests", bitString(purposeLiIds, purposeCount))
            // vendorList.d() sets the vendor bit string length, so a vendor ID above it is left
            // out of the bit string though still encoded in the TC string.
            putString("IABTCF_VendorConsents", bitString(vendorConsentIds, vendorList.d()))
            putString("IABTCF_VendorLegitimateInterests", bitString(vendorLiIds, vendorList.d()))
            apply()
        }
    }

    override fun getTcString(sharedPreferences: SharedPreferences): String? {
        return sharedPreferences.getString("IABTCF_TCString", null)
    }

    override fun updateCmpIds(preferences: SharedPreferences?) {
        if (preferences == null) {
            return
        }

        // Using -1 as the default means a missing key always counts as different and triggers the
        // write.
        if (preferences.getInt("IABTCF_CmpSdkID", -1) != cmpId || preferences.getInt("IABTCF_CmpSdkVersion", -1) != cmpVersion) {
            with(preferences.edit()) {
                putInt("IABTCF_CmpSdkID", cmpId)
                putInt("IABTCF_CmpSdkVersion", cmpVersion)
                apply()
            }
        }

        // Runs on every call, whether or not the IDs changed.
        clearCmpKeys(preferences)
    }

    override fun setGdprApplies(preferences: SharedPreferences?, gdprApplies: Boolean) {
        // Stores 1 or 0; a missing key reads as -1 and so is always written.
        if (preferences != null && preferences.getInt("IABTCF_gdprApplies", -1) != if (gdprApplies) 1 else 0) {
            with(preferences.edit()) {
                putInt("IABTCF_gdprApplies", if (gdprApplies) 1 else 0)
                apply()
            }
        }
    }

    fun clearCmpKeys(preferences: SharedPreferences?) {
        preferences?.let { IdentityCleaner.removeKeys(it, arrayOf("IABConsent_CMPPresent", "IABConsent_SubjectToGDPR", "IABConsent_ConsentString", "IABConsent_ParsedPurposeConsents", "IABConsent_ParsedVendorConsents")) }
    }

    fun purposeIdsFor(purposes: Iterable<c0_2>, consentGiven: Boolean) =
        purposes.filter { it.o() == consentGiven }.mapNotNull {
            try {
                it.j()?.toInt()
            } catch (e: Exception) {
                a0_2.e("Invalid IAB purpose ID \"" + it.j() + "\" cannot be converted to an integer", e)
                null
            }
        }.distinct()

    fun vendorIds(vendors: Iterable<i2_2>) =
        vendors.mapNotNull {
            var vendorId: Int? = null

            // Entries whose g() is "iab" take their ID from p(), all others from n(); a null or
            // unparsable value yields null, so mapNotNull skips that vendor.
            if (it.g() == "iab") {
                try {
                    vendorId = it.p()?.toInt()
                } catch (e: Exception) {
                    a0_2.e("Invalid vendor ID \"" + it.p() + "\" cannot be converted to an integer", e)
                }
            } else if (it.n() != null) {
                try {
                    vendorId = it.n()?.toInt()
                } catch (e: Exception) {
                    a0_2.e("Invalid IAB vendor ID \"" + it.n() + "\" cannot be converted to an integer", e)
                }
            }

            vendorId
        }.distinct()

    fun publisherRestrictionEntries(publisherRestrictions: List<PublisherRestriction>) =
        publisherRestrictions.mapNotNull {
            // Special-feature restrictions are never encoded, and a restriction with no vendor IDs
            // yields no entry.
            if (it.isSpecialFeature) return@mapNotNull null

            val vendorIds = it.getTcStringVendorIds()

            if (vendorIds.isNullOrEmpty()) null else PublisherRestrictionEntry.newBuilder()
                .purposeId(it.purposeIabId)
                .restrictionType(it.restrictionType)
                .addVendor(IntSetIterables.asIntIterable(vendorIds))
                .build()
        }

    /**
     * Builds a count-character string where position i (counting from 1) is 1 when i is in ids.
     * For ids [1, 3] and count 4 the result is "1010", and IDs outside 1..count are ignored.
     */
    fun bitString(ids: List<Int>, count: Int): String {
        var result = ""
        for (i in 1..count) {
            // Checking if the ID is present
            // If yes, it's added a "1". Otherwise, it's a "0"
            result += if (ids.contains(i)) "1" else "0"
        }

        return result
    }
}

/*
 * Turns configured publisher restrictions into PublisherRestriction objects and applies them by
 * changing the purpose lists of required vendors. The constructor passes every configured entry
 * through buildPublisherRestriction, which checks purpose, type and vendor section in a fixed
 * order and drops, after logging, any entry that fails a check. Each surviving restriction carries
 * two id sets: vendorIds, the required IAB vendors that applyRestrictions acts on, and
 * tcStringVendorIds, the ids recorded for the TC string. applyRestrictions must run after
 * construction and changes Vendor objects in place, so a second call acts on lists that were
 * already changed.
 */
package iab.restriction

import app.ui.util.ScreenStateStore
import com.iabtcf.v2.RestrictionType
import io.didomi.sdk.DidomiLogger
import io.didomi.sdk.Purpose
import io.didomi.sdk.Vendor
import io.didomi.sdk.config.AppConfiguration.App.Vendors.Iab.ConfigPublisherRestriction
import io.didomi.sdk.config.AppConfiguration.App.Vendors.Iab.ConfigPublisherRestriction.ConfigRestrictionVendors
import io.didomi.sdk.config.IabConfiguration

internal class PublisherRestrictions(
    configRestrictions: List<ConfigPublisherRestriction>?,
    private val iabConfiguration: IabConfiguration,
    private val availablePurposes: Map<String, Purpose>,
    private val requiredVendors: Set<Vendor>
) {
    /**
     * Holds only restrictions that passed every check; it is empty when configRestrictions is null
     * or every entry is rejected.
     */
    val restrictions: List<PublisherRestriction>

    init {
        // vendorCount sets the upper bound of the 1..vendorCount ranges built for 'all' and
        // 'allow' restrictions.
        restrictions = configRestrictions?.mapNotNull {
            buildPublisherRestriction(
                iabConfiguration.vendorCount,
                availablePurposes,
                requiredVendors,
                it
            )
        }.orEmpty()
    }

    /**
     * Looks up each targeted id among requiredVendors by its string form; an id with no matching
     * vendor is skipped without logging.
     */
    fun applyRestrictions() {
        restrictions.forEach { restriction ->
            restriction.vendorIds?.forEach { id ->
                ScreenStateStore.findVendor(requiredVendors, id.toString())?.let { vendor ->
                    applyRestriction(vendor, restriction)
                }
            }
        }
    }

    companion object {

        /**
         * Maps a restriction onto one vendor: NOT_ALLOWED drops a special feature or removes the
         * purpose from both purpose lists, the two REQUIRE_ types move the purpose between consent
         * and legitimate interest, and any other type leaves the vendor untouched.
         */
        fun applyRestriction(
            vendor: Vendor,
            restriction: PublisherRestriction
        ) {
            when (restriction.restrictionType) {
                RestrictionType.NOT_ALLOWED -> {
                    if (restriction.specialFeature) {
                        // Special features are matched by IAB id, so the integer purposeIabId is
                        // turned back into a string here, while the purpose branches use
                        // purposeId.
                        removeSpecialFeature(vendor, restriction.purposeIabId.toString())
                    } else {
                        removePurposeFromVendor(vendor, restriction.purposeId)
                    }
                }
                RestrictionType.REQUIRE_CONSENT ->
                    switchLegIntToConsent(vendor, restriction.purposeId)
                RestrictionType.REQUIRE_LEGITIMATE_INTEREST ->
                    switchConsentToLegInt(vendor, restriction.purposeId)
                else -> {
                    // Ignore
                }
            }
        }

        /**
         * Decides whether a listed vendor's id goes into tcStringVendorIds. The REQUIRE_ types
         * count only when the vendor declares the purpose as flexible, and NOT_ALLOWED counts when
         * the vendor uses the purpose under either legal basis.
         */
        fun isRestrictionSatisfied(
            vendor: Vendor,
            restriction: PublisherRestriction
        ): Boolean {
            val purposeId = restriction.purposeId
            return when (restriction.restrictionType) {
                RestrictionType.REQUIRE_CONSENT -> {
                    // only if is flexible legint
                    vendor.legIntPurposeIds.contains(purposeId) &&
                        vendor.flexiblePurposeIds.contains(purposeId)
                }
                RestrictionType.REQUIRE_LEGITIMATE_INTEREST -> {
                    // only if is flexible consent
                    vendor.purposeIds.contains(purposeId) &&
                        vendor.flexiblePurposeIds.contains(purposeId)
                }
                // A special feature always gives false here; for example, a disallow on purpose
                // "x" for a vendor with legIntPurposeIds ["x"] gives true.
                RestrictionType.NOT_ALLOWED ->
                    return (
                        !restriction.specialFeature &&
                            (
                                vendor.purposeIds.contains(purposeId) ||
                                    vendor.legIntPurposeIds.contains(purposeId)
                                )
                        )
                else -> return false
            }
        }

        /**
         * Runs its checks in a fixed order, and the first failure returns null: missing purpose
         * id, unknown purpose, missing or non-integer iabId, invalid type, missing vendor section,
         * then the vendor checks in applyVendorRestrictions.
         */
        private fun buildPublisherRestriction(
            vendorCount: Int,
            availablePurposes: Map<String, Purpose>,
            vendors: Set<Vendor>,
            configRestriction: ConfigPublisherRestriction
        ): PublisherRestriction? {
            val purposeId = configRestriction.purposeId

            if (purposeId == null) {
                DidomiLogger.e("No purpose id specified for publisher restriction ${configRestriction.id}")
                return null
            }

            val purpose = availablePurposes[purposeId]
            if (purpose == null) {
                DidomiLogger.e("Purpose id $purposeId specified in publisher restrictions is not an existing purpose")
                return null
            }

            val purposeIabId = parsePurposeId(purpose) ?: return null

            val type = configRestriction.type
            if (!isValidRestrictionType(purpose, type)) {
                return null
            }

            val vendorRestrictions = configRestriction.restrictionVendors

            if (vendorRestrictions == null) {
                DidomiLogger.e("No Vendor information for publisher restriction ${configRestriction.id}")
                return null
            }

            // 'allow' is stored as NOT_ALLOWED, so this flag is what later inverts the vendor
            // list, leaving the listed vendors out of the restriction.
            val isAllowType = configRestriction.type == "allow"

            val baseRestriction = createRestrictionOfType(
                purposeId,
                purposeIabId,
                purpose.isSpecialFeature,
                configRestriction.type
            ) ?: return null

            return applyVendorRestrictions(
                restriction = baseRestriction,
                vendors = vendors,
                vendorCount = vendorCount,
                restrictionId = configRestriction.id,
                allowType = isAllowType,
                purpose = purpose,
                vendorRestrictions = vendorRestrictions
            )
        }

        /**
         * Returns null with a log in two cases: when iabId is absent, so the purpose is not a TCF
         * purpose, and when iabId cannot parse as an integer.
         */
        private fun parsePurposeId(purpose: Purpose): Int? {
            val iabId = purpose.iabId
            if (iabId != null) {
                return try {
                    iabId.toInt()
                } catch (e: NumberFormatException) {
                    DidomiLogger.e("Error : Purpose iabId $iabId is not an integer")
                    null
                }
            }
            DidomiLogger.e("Purpose ${purpose.name} specified in publisher restrictions is not a TCF purpose")
            return null
        }

        private fun createRestrictionOfType(
            purposeId: String,
            purposeIabId: Int,
            specialFeature: Boolean,
            type: String
        ): PublisherRestriction? {
            // 'allow' and 'disallow' both become NOT_ALLOWED; the caller keeps the difference
            // between them in its allowType flag.
            val restrictionType = when (type) {
                "req-consent" -> RestrictionType.REQUIRE_CONSENT
                "req-li" -> RestrictionType.REQUIRE_LEGITIMATE_INTEREST
                "disallow", "allow" -> RestrictionType.NOT_ALLOWED
                else -> null
            } ?: return null

            return PublisherRestriction(
                purposeId = purposeId,
                purposeIabId = purposeIabId,
                specialFeature = specialFeature,
                restrictionType = restrictionType
            )
        }

        private fun applyVendorRestrictions(
            restriction: PublisherRestriction,
            vendors: Set<Vendor>,
            vendorCount: Int,
            restrictionId: String,
            allowType: Boolean,
            purpose: Purpose,
            vendorRestrictions: ConfigRestrictionVendors?
        ): PublisherRestriction? {
            if (vendorRestrictions == null) {
                DidomiLogger.e("No Vendor information for publisher restriction $restrictionId")
                return null
            }

            // 'all' targets every vendor and 'list' targets the given ids; any other value is
            // rejected below.
            val vendorType = vendorRestrictions.type

            // An 'allow' for all vendors would leave no vendor restricted, so it is dropped with a
            // warning instead of an error.
            if (allowType && vendorType == "all") {
                DidomiLogger.w("Ignored restriction of type 'allow' with vendors type 'all' for purpose ${purpose.name}")
                return null
            }

            // Special features are accepted only with 'all'. Together with isValidRestrictionType,
            // this makes 'disallow' with 'all' the only shape a special-feature restriction can
            // take.
            if (purpose.isSpecialFeature && vendorType != "all") {
                DidomiLogger.e(
                    "Invalid restriction vendors type $vendorType for purpose ${purpose.name} : " +
                        "Only vendor restriction 'all' is valid for special features"
                )
                return null
            }

            when (vendorType) {
                "all" -> {
                    // Locally, every required IAB vendor is targeted. The TC string covers every
                    // id from 1 to vendorCount, whether or not that vendor is required; for
                    // example, vendorCount 3 gives {1, 2, 3}.
                    restriction.vendorIds = collectVendorIds(vendors)
                    restriction.tcStringVendorIds = createIdRange(vendorCount)
                }
                "list" -> {
                    if (allowType) {
                        // Listed vendors are allowed, so the restriction targets every other vendor
                        restriction.vendorIds = collectVendorIds(vendors, vendorRestrictions.ids)
                        // Listed ids that cannot be parsed are logged and left out of the
                        // exclusion list, so those ids stay restricted in the TC string; for
                        // example, vendorCount 4 and ids ["2", "x"] give tcStringVendorIds {1, 3,
                        // 4}.
                        val exclusionIds = vendorRestrictions.ids
                            .mapNotNull {
                                try {
                                    it.toInt()
                                } catch (ex: NumberFormatException) {
                                    DidomiLogger.e("Invalid vendor id $it in publisher restriction for purpose ${purpose.name}")
                                    null
                                }
                            }
                        restriction.tcStringVendorIds = createIdRangeExcluding(vendorCount, exclusionIds)
                    } else {
                        // For 'disallow', 'req-consent' and 'req-li', the listed ids are targeted
                        // directly, and only the vendors that pass isRestrictionSatisfied reach
                        // the TC string set.
                        fillRestrictionVendors(
                            restriction = restriction,
                            vendors = vendors,
                            vendorIds = vendorRestrictions.ids
                        )
                    }
                }
                else -> {
                    DidomiLogger.e("Invalid restriction vendors type : $vendorType")
                    return null
                }
            }

            // A restriction that targets no required IAB vendor is dropped, even when its TC
            // string set is non-empty.
            if (restriction.vendorIds.isNullOrEmpty()) {
                DidomiLogger.e("No valid vendor information for publisher restriction $restrictionId")
                return null
            }

            return restriction
        }

        /**
         * A vendorCount of zero or less gives an empty set, because the range is then empty.
         */
        private fun createIdRange(vendorCount: Int): Set<Int> {
            return (1..vendorCount).toSet()
        }

        private fun createIdRangeExcluding(
            vendorCount: Int,
            exclusions: List<Int>
        ): Set<Int> {
            // Each candidate is checked against the exclusion list with a linear scan.
            return (1..vendorCount).filter { it !in exclusions }.toSet()
        }

        /**
         * Without excludedVendorIds, every IAB vendor is kept; with them, a vendor is skipped when
         * its IAB id, or its id when iabId is null, appears in the set.
         */
        private fun collectVendorIds(
            vendors: Set<Vendor>,
            excludedVendorIds: Set<String>? = null
        ): Set<Int> {
            return vendors.mapNotNull { getVendorIabId(it, excludedVendorIds) }.toSet()
        }

        /**
         * Ids stay strings until parsed. A listed id is left out of both sets when it has no
         * matching vendor, belongs to a non-IAB vendor, or is not numeric.
         */
        private fun fillRestrictionVendors(
            restriction: PublisherRestriction,
            vendors: Set<Vendor>,
            vendorIds: Set<String>
        ) {
            val resultVendorIds = mutableSetOf<Int>()
            val tcStringVendorIds = mutableSetOf<Int>()

            vendorIds.forEach { id ->
                val vendor = ScreenStateStore.findVendor(vendors, id)
                if (vendor != null) {
                    // The listed id string is parsed here, not the vendor's iabId field.
                    val intId = parseVendorId(vendor, id)
                    if (intId != null) {
                        resultVendorIds.add(intId)
                        if (isRestrictionSatisfied(vendor, restriction)) {
                            tcStringVendorIds.add(intId)
                        }
                    }
                }
            }

            restriction.vendorIds = resultVendorIds
            restriction.tcStringVendorIds = tcStringVendorIds
        }

        /**
         * Special features accept only 'disallow', the purpose with id "cookies" accepts only
         * 'allow' or 'disallow', and every purpose accepts only the four known types.
         */
        private fun isValidRestrictionType(purpose: Purpose, type: String): Boolean {
            if (purpose.isSpecialFeature && type != "disallow") {
                DidomiLogger.e(
                    "Invalid restriction type $type for purpose ${purpose.name} : " +
                        "Only 'disallow' type is valid for special features"
                )
                return false
            }

            if (purpose.id == "cookies" && type != "allow" && type != "disallow") {
                DidomiLogger.e(
                    "Invalid restriction type $type for purpose cookies : " +
                        "Only 'allow' and 'disallow' type are valid for Cookies purpose"
                )
                return false
            }

            if (type !in listOf("allow", "disallow", "req-consent", "req-li")) {
                DidomiLogger.e("Invalid restriction type : $type")
                return false
            }

            return true
        }

        /**
         * Acts only when the purpose is currently under legitimate interest. The purpose is always
         * removed from legIntPurposeIds, and it is added to the front of purposeIds only when it
         * is flexible and not already there. For example, legInt ["a"], flexible ["a"] and
         * purposes ["b"] give legInt [] and purposes ["a", "b"]; without "a" in flexible, the
         * vendor loses "a" entirely.
         */
        private fun switchLegIntToConsent(vendor: Vendor, purposeId: String) {
            if (vendor.legIntPurposeIds.contains(purposeId)) {
                vendor.legIntPurposeIds = vendor.legIntPurposeIds.filter { it != purposeId }
                if (vendor.flexiblePurposeIds.contains(purposeId) &&
                    !vendor.purposeIds.contains(purposeId)
                ) {
                    vendor.purposeIds = mutableListOf<String>().apply {
                        add(purposeId)
                        addAll(vendor.purposeIds)
                    }
                }
            }
        }

        /**
         * Mirrors switchLegIntToConsent: a non-flexible purpose is dropped from purposeIds without
         * being moved, so the vendor loses it entirely.
         */
        private fun switchConsentToLegInt(vendor: Vendor, purposeId: String) {
            if (vendor.purposeIds.contains(purposeId)) {
                vendor.purposeIds = vendor.purposeIds.filter { it != purposeId }
                if (vendor.flexiblePurposeIds.contains(purposeId) &&
                    !vendor.legIntPurposeIds.contains(purposeId)
                ) {
                    vendor.legIntPurposeIds = mutableListOf<String>().apply {
                        add(purposeId)
                        addAll(vendor.legIntPurposeIds)
                    }
                }
            }
        }

        /**
         * Clears the purpose under both legal bases without consulting flexiblePurposeIds.
         */
        private fun removePurposeFromVendor(vendor: Vendor, purposeId: String) {
            if (vendor.purposeIds.contains(purposeId)) {
                vendor.purposeIds = vendor.purposeIds.filter { it != purposeId }
            }
            if (vendor.legIntPurposeIds.contains(purposeId)) {
                vendor.legIntPurposeIds = vendor.legIntPurposeIds.filter { it != purposeId }
            }
        }

        private fun removeSpecialFeature(vendor: Vendor, specialFeatureId: String) {
            vendor.specialFeatureIds = vendor.specialFeatureIds.filterNot { it == specialFeatureId }
        }

        private fun parseVendorId(vendor: Vendor?, id: String): Int? {
            if (vendor == null) {
                DidomiLogger.e("Vendor $id specified in publisher restrictions is not present.")
                return null
            }
            // Non-IAB vendors are logged and give null, so they never enter either id set.
            if (!vendor.isIab) {
                DidomiLogger.e("Vendor $id specified in publisher restrictions is not an IAB vendor.")
                return null
            }

            return try {
                id.toInt()
            } catch (ex: NumberFormatException) {
                DidomiLogger.e("Vendor ids for publisher restrictions should be numerical values. Invalid value : $id")
                null
            }
        }

        private fun getVendorIabId(
            vendor: Vendor,
            excludedVendorIds: Set<String>?
        ): Int? {
            if (!vendor.isIab) {
                return null
            }

            // The IAB id takes precedence, with a fallback to the vendor's own id when iabId is
            // null; exclusions are matched against this same string.
            val vendorId = vendor.iabId ?: vendor.id
            if (excludedVendorIds?.contains(vendorId) == true) {
                return null
            }

            try {
                return vendorId.toInt()
            } catch (ex: NumberFormatException) {
                DidomiLogger.e("Vendor IAB id $vendorId is not integer, this should not be happening")
                return null
            }
        }
    }
}

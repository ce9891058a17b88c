/*
 * Holds one parsed restriction: its purpose, its restriction type, and the vendor ids it targets
 * locally and in the TC string.
 */
package iab.restriction

import com.iabtcf.v2.RestrictionType

data class PublisherRestriction(
    val purposeId: String,
    val purposeIabId: Int,
    val specialFeature: Boolean,
    val restrictionType: RestrictionType,
    var vendorIds: Set<Int>? = null,
    var tcStringVendorIds: Set<Int>? = null
)

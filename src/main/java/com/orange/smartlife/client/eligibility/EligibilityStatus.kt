/*
 * Eligibility outcomes, read and written by Moshi's built-in enum adapter by constant name.
 */
package com.orange.smartlife.client.eligibility

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class EligibilityStatus {
    ELIGIBLE,
    NOT_AT_HOME,
    NOT_ADMIN,
    NOT_SUBSCRIBER,
    UNKNOWN
}

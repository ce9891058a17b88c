/*
 * Wraps one EligibilityStatus, carried in a JSON "status" field.
 */
package com.orange.smartlife.client.eligibility

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetEligibilityResult(val status: EligibilityStatus)

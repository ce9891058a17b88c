/*
 * Home record read from JSON. The status comes from the "activationStatus" key, and the other
 * fields use their defaults when absent.
 */
package com.orange.smartlife.client.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Home(
    val liveObjectsHomeId: String? = null,
    val members: List<Member> = emptyList(),
    val profile: HomeProfile = HomeProfile.PROD,
    @Json(name = "activationStatus")
    val homeStatus: HomeStatus,
    val userOperator: HomeUserOperator = HomeUserOperator.OFR
)

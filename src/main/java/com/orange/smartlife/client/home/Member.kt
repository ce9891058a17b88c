/*
 * Home member record keyed _id in JSON; trackingId and notificationTokens carry defaults.
 */
package com.orange.smartlife.client.home

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class Member(
        @Json(name = "_id") val memberId: String?,
        var trackingId: String? = null,
        val notificationTokens: List<String> = emptyList()
)

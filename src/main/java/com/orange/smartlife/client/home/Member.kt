package com.orange.smartlife.client.home

import com.squareup.moshi.JsonClass
import pg.b_2

/**
 * MemberJsonAdapter reads memberId from "_id". A missing trackingId or notificationTokens takes
 * its default.
 */
@JsonClass(generateAdapter = true)
data class Member(
        @b_2(name = "_id") val memberId: String?,
        var trackingId: String? = null,
        val notificationTokens: List<String> = emptyList()
)

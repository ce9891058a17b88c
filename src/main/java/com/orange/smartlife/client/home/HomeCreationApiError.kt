/*
 * Error payload with an optional numeric code and a defaulted message.
 */
package com.orange.smartlife.client.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeCreationApiError(
    val code: Int?,
    val error: String = "",
)

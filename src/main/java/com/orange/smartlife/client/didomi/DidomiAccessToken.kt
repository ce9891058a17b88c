/*
 * Holds the access token string read from a JSON "access_token" field.
 */
package com.orange.smartlife.client.didomi

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class DidomiAccessToken(
    @Json(name = "access_token") val accessToken: String
)

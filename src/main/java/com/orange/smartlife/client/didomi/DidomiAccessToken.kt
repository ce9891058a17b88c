package com.orange.smartlife.client.didomi

import com.squareup.moshi.JsonClass
import pg.b_2

/**
 * The generated adapter reads and writes this as one "access_token" string.
 */
@JsonClass(generateAdapter = true)
internal data class DidomiAccessToken(
    @b_2(name = "access_token") val accessToken: String
)

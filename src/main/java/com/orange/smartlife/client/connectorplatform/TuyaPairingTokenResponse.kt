/*
 * Pairing-token reply with a required token and extra object, plus an optional lifetime read from
 * the "expires_in" key.
 */
package com.orange.smartlife.client.connectorplatform

import com.squareup.moshi.Json

@com.squareup.moshi.JsonClass(generateAdapter = true)
data class TuyaPairingTokenResponse(
    val token: String,
    @Json(name = "expires_in")
    val expiresIn: Long?,
    val extra: TuyaUserPairingTokenExtra
)

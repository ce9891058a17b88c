package com.orange.smartlife.client.connectorplatform

import pg.b_2

/**
 * Only expiresIn may be absent or null; token and extra are required.
 */
@com.squareup.moshi.JsonClass(generateAdapter = true)
data class TuyaPairingTokenResponse(
    val token: String,
    @b_2(name = "expires_in")
    val expiresIn: Long?,
    val extra: TuyaUserPairingTokenExtra
)

package com.orange.smartlife.client.connectorplatform

import com.squareup.moshi.JsonClass
import pg.b_2

/**
 * Extra user token data
 */
@JsonClass(generateAdapter = true)
data class TuyaUserPairingTokenExtra(
    val region: String,
    val secret: String,
    @b_2(name = "encrypt_key") val encryptKey: String,
    val random: String
)

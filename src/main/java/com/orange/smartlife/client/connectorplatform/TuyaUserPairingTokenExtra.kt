package com.orange.smartlife.client.connectorplatform

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

/**
 * Extra user token data
 */
@JsonClass(generateAdapter = true)
data class TuyaUserPairingTokenExtra(
    val region: String,
    val secret: String,
    @Json(name = "encrypt_key") val encryptKey: String,
    val random: String
)

/*
 * Holds a Wi-Fi network's SSID and passphrase, both of which are non-null strings.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveboxWifiInfo(
    val ssid: String,
    val passphrase: String,
)

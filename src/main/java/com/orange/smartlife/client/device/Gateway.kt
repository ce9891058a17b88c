/*
 * Holds a gateway key, a nullable LiveboxInfo and a connected flag defaulting to false.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Gateway(
        val key: GatewayKey,
        var connected: Boolean = false,
        val liveboxInfo: LiveboxInfo?
)

/*
 * Identifies a gateway by a string id and a GatewayGroup.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GatewayKey(
        val id: String,
        val group: GatewayGroup
)

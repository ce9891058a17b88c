/*
 * Gateway kinds, each written in JSON under its own constant name.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.Json

enum class GatewayGroup {
    @Json(name = "LIVEBOX")
    LIVEBOX,

    @Json(name = "HUE_BRIDGE")
    HUE_BRIDGE,
}

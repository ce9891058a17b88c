/*
 * Holds a device's mutable name, location and usage text, each with a default.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceProperties(
    var name: String = "",
    var location: String = "",
    var usage: String = ""
)

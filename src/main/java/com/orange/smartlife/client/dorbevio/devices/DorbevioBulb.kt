/*
 * A JSON data record for one bulb: a required device id plus optional usage, brightness and mode
 * parameters.
 */
package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DorbevioBulb(
    val deviceId: String,
    val usage: DorbevioDeviceBulbUsage? = null,
    val brightness: Int? = null,
    val modeParams: DorbevioBulbParams? = null
)

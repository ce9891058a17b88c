/*
 * Pairs a device id with its shutter position; both are required.
 */
package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DorbevioShutterState(
    val deviceId: String,
    val position: ShutterPosition
)

/*
 * A plug with a required id, plus an optional usage and optional on/off states that are null when
 * absent.
 */
package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DorbevioPlug(
    val deviceId: String,
    val usage: DorbevioDevicePlugUsage? = null,
    val on: EmptyState? = null,
    val off: EmptyState? = null
) { companion object }

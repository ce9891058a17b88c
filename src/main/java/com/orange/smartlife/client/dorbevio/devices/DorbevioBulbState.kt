/*
 * Holds one bulb's state keyed by deviceId; usage, on and off are optional and default to null.
 */
package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DorbevioBulbState(
        val deviceId: String,
        val usage: DorbevioDeviceBulbUsage? = null,
        val on: BulbOnState? = null,
        val off: EmptyState? = null
) {
    companion object
}

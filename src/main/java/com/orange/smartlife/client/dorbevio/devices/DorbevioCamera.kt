/*
 * Represents a camera identified only by its non-null deviceId string.
 */
package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DorbevioCamera(
        val deviceId: String
)

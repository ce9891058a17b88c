/*
 * Identifies a device by its id together with its group; serializable.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DeviceKey(val id: String, val group: DeviceGroup) : Serializable

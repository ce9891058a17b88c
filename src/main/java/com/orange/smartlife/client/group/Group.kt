/*
 * Immutable group record holding an id, a name and the keys of its devices.
 */
package com.orange.smartlife.client.group

import com.orange.smartlife.client.device.DeviceKey
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Group(val groupId: String, val name: String, val devices: List<DeviceKey>)

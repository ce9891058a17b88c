/*
 * Pairs a group name with its device keys; it carries no group id.
 */
package com.orange.smartlife.client.group

import com.orange.smartlife.client.device.DeviceKey
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupParams(val name: String, val devices: List<DeviceKey>)

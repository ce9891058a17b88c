package com.orange.smartlife.client.device

import com.squareup.moshi.JsonClass
import device.DevicesList
import device.GatewaysList
import devicegroup.GroupsList

/**
 * All four fields are non-null, so JSON missing any of them fails to parse.
 */
@JsonClass(generateAdapter = true)
data class Installation(
    val devices: DevicesList,
    val gateways: GatewaysList,
    val groups: GroupsList,
    val status: HomeInstallationStatus
)

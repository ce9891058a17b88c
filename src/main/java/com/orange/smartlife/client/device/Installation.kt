/*
 * Bundles an installation's devices, gateways, groups and status into one value, all four of which
 * are non-null; InstallationJsonAdapter converts it to and from JSON.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonClass
import app.device3.DeviceList
import app.device3.GatewayList
import devicegroup.GroupList

@JsonClass(generateAdapter = true)
data class Installation(
    val devices: DeviceList,
    val gateways: GatewayList,
    val groups: GroupList,
    val status: HomeInstallationStatus
)

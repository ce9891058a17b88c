/*
 * Pairs a group with one device type and whether that entry is enabled.
 */
package app.devicegroup

import com.orange.smartlife.client.device.DeviceType
import com.orange.smartlife.client.group.Group

open class GroupDeviceEntry(
    val group: Group,
    val deviceType: DeviceType,
    val enabled: Boolean
)

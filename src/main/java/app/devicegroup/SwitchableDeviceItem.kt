/*
 * Group device entry for switchable devices, carrying a SwitchableState beside the group, type and
 * enabled flag.
 */
package app.devicegroup

import com.orange.smartlife.client.device.DeviceType
import com.orange.smartlife.client.device.SwitchableState
import com.orange.smartlife.client.group.Group

class SwitchableDeviceItem(
    group: Group,
    deviceType: DeviceType,
    enabled: Boolean,
    val state: SwitchableState
) : GroupDeviceEntry(group, deviceType, enabled)

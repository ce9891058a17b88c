/*
 * Extension checks telling whether a picker covers a device type or device models.
 */
package app.bulb.params

import app.automation.rules.DeviceType2
import app.device.model.DeviceModel

fun DevicePickerParamDescription.containsDeviceType(deviceType: DeviceType2) = allowDeviceTypesSettings.any { it.deviceType  == deviceType }
/**
 * An empty model list yields false.
 */
fun DevicePickerParamDescription.containsDeviceModel(deviceModels: List<DeviceModel>) = deviceModels.any { it.deviceType in filterDeviceTypes }

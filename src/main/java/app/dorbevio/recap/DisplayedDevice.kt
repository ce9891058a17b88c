/*
 * Holds a device model together with its device item as one value with structural equality.
 */
package app.dorbevio.recap

import app.device.model.DeviceModel
import app.device3.DeviceItem

data class DisplayedDevice(val deviceModel: DeviceModel, val device: DeviceItem)

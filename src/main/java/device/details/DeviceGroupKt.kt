/*
 * Reports whether a device item's key group is anything other than TUYA.
 */
package device.details

import com.orange.smartlife.client.device.DeviceGroup
import app.device3.DeviceItem

fun DeviceItem.isNotTuya() = deviceKey.group != DeviceGroup.TUYA

/*
 * Maps a usage value to its icon and content-description resources by its concrete type, choosing
 * the resource table that matches that type.
 */
package app.device.usage

import app.device.type.DeviceType2
import app.deviceusage.UsageResources
import app.location.DeviceLocation
import deviceusage.DeviceUsageResources
import lightcolor.BulbType
import ui.resources.StepResources

fun Usage.toUsageIcon(): StepResources? {
    // Any type not listed here yields null, and no icon is bound.
    return when (this) {
        is DeviceType2 -> DeviceUsageResources.fromDeviceType(this)
        is DeviceLocation -> UsageResources.fromUsage(this)
        is BulbType -> app.device.usage2.DeviceUsageResources.fromDeviceType(this)
        else -> null
    }
}

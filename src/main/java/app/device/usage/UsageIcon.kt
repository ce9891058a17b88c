package app.device.usage

import app.device.type.SmartPlugUsage
import app.deviceusage.UsageResources
import app.location.DeviceLocation
import bulbusage.BulbUsageResources
import deviceusage.DeviceUsageResources
import lightcolor.BulbType
import ui.resources.StepResources

/**
 * Returns null for any Usage outside the three mapped types, so callers must handle a missing
 * icon.
 */
fun Usage.toUsageIcon(): StepResources? {
    return when (this) {
        is SmartPlugUsage -> DeviceUsageResources.from(this)
        is DeviceLocation -> UsageResources.from(this)
        is BulbType -> BulbUsageResources.from(this)
        else -> null
    }
}

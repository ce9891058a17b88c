/*
 * Identifies a device only by id and type, with value equality over those two fields, so equal
 * instances match in sets, maps and list comparisons.
 */
package app.device.model

import app.automation.rules.DeviceType2

class AnyDeviceModel (
    override val deviceId: String,
    override val deviceType: DeviceType2
) : DeviceModel {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnyDeviceModel) return false

        if (deviceId != other.deviceId) return false
        if (deviceType != other.deviceType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = deviceId.hashCode()
        // Hash combines the same two fields that equals checks, with multiplier 31.
        result = 31 * result + deviceType.hashCode()
        return result
    }

    override fun toString(): String {
        return "AnyDeviceModel(deviceId=$deviceId, deviceType=$deviceType)"
    }
}

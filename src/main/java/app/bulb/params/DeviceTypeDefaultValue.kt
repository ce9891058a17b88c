/*
 * Pairs a DeviceType2 with the DefaultValues to use for it. Equality and hashing combine both
 * fields, so lookups depend on the default's own equals.
 */
package app.bulb.params

import app.automation.rules.DeviceType2

class DeviceTypeDefaultValue(
    val deviceType: DeviceType2,
    val default: DefaultValues,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DeviceTypeDefaultValue) return false

        if (deviceType != other.deviceType) return false
        // This delegates to the DefaultValues subtype's equals, so for BulbDefaultValues the
        // comparison is field by field.
        if (default != other.default) return false

        return true
    }

    override fun hashCode(): Int {
        var result = deviceType.hashCode()
        result = 31 * result + default.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeviceTypeDefaultValue(deviceType=$deviceType, default=$default)"
    }
}

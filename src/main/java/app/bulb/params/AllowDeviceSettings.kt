/*
 * Pairs a device type with its permitted bulb control settings.
 */
package app.bulb.params

import app.automation.rules.DeviceType2

data class AllowDeviceSettings(
    val deviceType: DeviceType2,
    val settings: List<BulbControlType> = emptyList()
)

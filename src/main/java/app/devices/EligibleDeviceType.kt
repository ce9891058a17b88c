/*
 * Pairs a DeviceType2 with a flag saying whether that type is eligible.
 */
package app.devices

import app.automation.rules.DeviceType2

data class EligibleDeviceType(
        val deviceType: DeviceType2,
        val eligible: Boolean
)

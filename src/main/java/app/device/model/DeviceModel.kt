/*
 * Minimum contract of every device model: a type and an id.
 */
package app.device.model

import app.automation.rules.DeviceType2

interface DeviceModel {
    val deviceType : DeviceType2
    val deviceId: String
}

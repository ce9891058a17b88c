/*
 * Door or window sensor data class whose mutable notify flag fulfils NotifyDeviceModel; optional
 * fields default to null.
 */
package app.device.model

import app.automation.rules.DeviceType2

data class DoorSensorDeviceModel (
    override val deviceId: String,
    val usage: DoorSensorUsage? = null,
    override val deviceType : DeviceType2 = DeviceType2.DOOR_WINDOW_SENSOR,
    override var notify: Boolean? = null
) : DeviceModel, NotifyDeviceModel

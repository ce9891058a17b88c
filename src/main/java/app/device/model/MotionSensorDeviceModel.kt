/*
 * Motion sensor model whose type defaults to MOTION_SENSOR and whose mutable notify flag starts
 * null.
 */
package app.device.model

import app.automation.rules.DeviceType2

data class MotionSensorDeviceModel(
    override val deviceId: String,
    override val deviceType: DeviceType2 = DeviceType2.MOTION_SENSOR,
    override var notify: Boolean? = null,
) : DeviceModel, NotifyDeviceModel

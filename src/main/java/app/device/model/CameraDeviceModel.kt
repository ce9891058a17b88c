/*
 * Camera identified by id and type, with type defaulting to camera; equals, hashCode and toString
 * are hand-written over both fields.
 */
package app.device.model

import app.automation.rules.DeviceType2

class CameraDeviceModel(
    override val deviceId: String,
    override val deviceType: DeviceType2 = DeviceType2.CAMERA,
) : DeviceModel {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The type check means an AnyDeviceModel with the same id and type is never equal to a
        // camera model.
        if (other !is CameraDeviceModel) return false

        if (deviceId != other.deviceId) return false
        if (deviceType != other.deviceType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = deviceId.hashCode()
        result = 31 * result + deviceType.hashCode()
        return result
    }

    override fun toString(): String {
        return "CameraDeviceModel(deviceId=$deviceId, deviceType=$deviceType)"
    }
}

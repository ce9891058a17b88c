/*
 * Models a camera as a DeviceItem whose connection and privacy flags follow incoming DeviceUpdate
 * events. The start and stop commands map to privacy off and on. installationCode is a body
 * property that is left out of equality, hashing and toString.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonClass
import app.device3.DeviceItem
import app.device3.DeviceUpdate

@JsonClass(generateAdapter = true)
class Camera(
    override val deviceKey: DeviceKey,
    override var isConnected: Boolean = false,
    override var installationPin: String?,
    var privacy: Boolean? = false,
    var cloudRecording: Boolean? = false
) : DeviceItem() {

    override var installationCode: String? = null
    override val deviceType: DeviceType = DeviceType.CAMERA
    override val serviceStatus: DeviceServiceStatus = DeviceServiceStatus.INSTALLED

    /**
     * A switch-on event sets privacy to true and a switch-off event sets it to false;
     * cloudRecording is never changed by events.
     */
    override fun handleEvent(event: DeviceUpdate) {
        when (event) {
            is DeviceUpdate.Connected -> isConnected = true
            is DeviceUpdate.Disconnected -> isConnected = false
            is DeviceUpdate.SwitchOff -> privacy = false
            is DeviceUpdate.SwitchOn -> privacy = true
            else -> {}
        }
    }

    /**
     * Starting the camera turns privacy off; stopping it turns privacy on.
     */
    fun createStartCommand(): DeviceCommand {
        return DeviceCommand.privacyOffCommand()
    }

    fun createStopCommand(): DeviceCommand {
        return DeviceCommand.privacyOnCommand()
    }

    /**
     * Compares the five constructor properties only; installationCode does not affect equality, in
     * line with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Camera) return false
        if (this.deviceKey != other.deviceKey) return false
        if (this.isConnected != other.isConnected) return false
        if (this.installationPin != other.installationPin) return false
        if (this.privacy != other.privacy) return false
        if (this.cloudRecording != other.cloudRecording) return false

        return true
    }

    override fun hashCode(): Int {
        var result = deviceKey.hashCode()
        result = 31 * result + (if (isConnected) 1 else 0)
        result = 31 * result + (installationPin?.hashCode() ?: 0)
        result = 31 * result + (privacy?.hashCode() ?: 0)
        result = 31 * result + (cloudRecording?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Camera(key=$deviceKey, connected=$isConnected, name=$installationPin, privacy=$privacy, cloudRecording=$cloudRecording)"
    }
}

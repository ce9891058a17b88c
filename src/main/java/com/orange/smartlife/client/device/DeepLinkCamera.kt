/*
 * Models a camera reached through an external app as a DeviceItem that Moshi serializes through a
 * generated adapter. Its key is built once from the transient deviceId under the EXTERNAL_APP
 * group, its status is fixed as installed, and incoming device updates are ignored. The inherited
 * installationPin and installationCode are views onto name and location, and equality, hashing and
 * toString all use the same five values.
 */
package com.orange.smartlife.client.device

import app.device3.DeviceItem
import app.device3.DeviceUpdate
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeepLinkCamera(
    val app: CameraApp,
    @Transient
    private val deviceId: String = "",
    var connected: Boolean = false,
    var name: String?,
    var location: String?
) : DeviceItem() {

    /**
     * Computed at construction from deviceId, which is a val, so the key never changes after
     * creation.
     */
    private val key = DeviceKey(deviceId, DeviceGroup.EXTERNAL_APP)
    private val type = DeviceType.DEEP_LINK_CAMERA
    override val serviceStatus = DeviceServiceStatus.INSTALLED

    override val isConnected get() = connected
    override val deviceKey get() = key
    override val deviceType get() = type

    /**
     * Aliases name, so reading or setting either one uses the same backing value; installationCode
     * does the same with location.
     */
    override var installationPin: String?
        get() = name
        set(value) { name = value }

    override var installationCode: String?
        get() = location
        set(value) { location = value }

    override fun handleEvent(event: DeviceUpdate) = Unit

    /**
     * The derived key and type are left out, since they follow from deviceId and the class;
     * isConnected, installationPin and installationCode read connected, name and location.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeepLinkCamera) return false

        if (app != other.app) return false
        if (deviceId != other.deviceId) return false
        if (isConnected != other.isConnected) return false
        if (installationPin != other.installationPin) return false
        if (installationCode != other.installationCode) return false

        return true
    }

    /**
     * Combines the same five values as equals with the multiplier 31, counting connected as 1 or
     * 0, so equal cameras hash alike.
     */
    override fun hashCode(): Int {
        var result = app.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + (if (isConnected) 1 else 0)
        result = 31 * result + (installationPin?.hashCode() ?: 0)
        result = 31 * result + (installationCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "DeepLinkCamera(app=$app, deviceId=$deviceId, connected=$isConnected, name=$installationPin, location=$installationCode)"
}

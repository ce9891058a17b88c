/*
 * Models a shutter as a DeviceItem. Key, radio protocol, shutter type and position are fixed at
 * construction, while the connection flag, name and installation code can change. handleEvent sets
 * the connection flag from connection events. buildInstallationParams packs the key, pin and code
 * into the parameters that finalize installation. The companion object builds the shutter's
 * movement commands.
 */
package com.orange.smartlife.client.device

import app.device3.DeviceItem
import app.device3.DeviceUpdate
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Shutter(
    private val key: DeviceKey,
    private var connected: Boolean = false,
    var name: String?,
    val radioProtocol: RadioProtocol = RadioProtocol.UNKNOWN,
    val shutterType: ShutterType = ShutterType.ROLLER_SHUTTER,
    val positionLevel: Int? = null
) : DeviceItem() {
    /**
     * Backing value for installationCode; it starts out null and is not part of equals, hashCode
     * or toString.
     */
    private var label: String? = null
    override val deviceType: DeviceType = DeviceType.SHUTTER
    override val serviceStatus: DeviceServiceStatus = DeviceServiceStatus.INSTALLED

    override val isConnected get() = this.connected
    override val deviceKey get() = this.key

    override var installationCode: String?
        get() = this.label
        set(code) {
            this.label = code
        }

    /**
     * The pin is read from and written to the name property, so setting the pin also renames the
     * shutter.
     */
    override var installationPin: String?
        get() = this.name
        set(pin) {
            this.name = pin
        }

    /**
     * Only Connected and Disconnected change state; any other DeviceUpdate is ignored.
     */
    override fun handleEvent(event: DeviceUpdate) {
        if (event is DeviceUpdate.Connected) {
            this.setConnected(true)
        } else if (event is DeviceUpdate.Disconnected) {
            this.setConnected(false)
        }
    }

    /**
     * Throws NullPointerException unless both installationPin and installationCode are non-null.
     */
    override fun buildInstallationParams() = FinalizeDeviceInstallationParams(
        FinalizeDeviceInstallationParamsKey(
            this.deviceKey.id,
            this.deviceKey.group.name
        ),
        this.installationPin!!,
        this.installationCode!!,
        null,
        DeviceType.SHUTTER.name
    )

    fun setConnected(connected: Boolean) { this.connected = connected }

    /**
     * CLOSE, MY, OPEN and STOP carry no payload, while SET_LEVEL wraps the level in a
     * SetLevelCommandPayload.
     */
    companion object {
        fun closeCommand() = DeviceCommand(CommandType.CLOSE)

        fun myCommand() = DeviceCommand(CommandType.MY)

        fun openCommand() = DeviceCommand(CommandType.OPEN)

        fun setLevelCommand(level: Int) = DeviceCommand(CommandType.SET_LEVEL,
            SetLevelCommandPayload(level = level))

        fun stopCommand() = DeviceCommand(CommandType.STOP)
    }

    /**
     * The code in label is never compared, so two shutters that differ only in installation code
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Shutter) return false

        if (this.deviceKey != other.deviceKey) return false
        if (this.isConnected != other.isConnected) return false
        if (this.installationPin != other.installationPin) return false
        if (this.radioProtocol != other.radioProtocol) return false
        if (this.shutterType != other.shutterType) return false
        if (this.positionLevel != other.positionLevel) return false

        return true
    }

    /**
     * Uses the same fields as equals; connected and name are mutable, so the hash changes after
     * handleEvent or after the pin is set.
     */
    override fun hashCode(): Int {
        var result = this.deviceKey.hashCode()
        // The connected flag hashes as 1 or 0
        result = 31 * result + (if (this.isConnected) 1 else 0)
        result = 31 * result + (this.installationPin?.hashCode() ?: 0)
        result = 31 * result + this.radioProtocol.hashCode()
        result = 31 * result + this.shutterType.hashCode()
        result = 31 * result + (this.positionLevel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Shutter(key=${this.deviceKey}, connected=${this.isConnected}," +
                " name=${this.installationPin}, radioProtocol=${this.radioProtocol}," +
                " shutterType=${this.shutterType}, positionLevel=${this.positionLevel})"
    }
}

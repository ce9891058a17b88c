/*
 * Models an awning device as a DeviceItem whose connection flag is switched by incoming
 * DeviceUpdate events, while its companion builds the movement and level commands sent to it.
 * Moshi serializes it through the generated AwningJsonAdapter, which sets installationCode after
 * construction because that property is not a constructor parameter. buildInstallationParams
 * requires both installationPin and installationCode to be set before it is called. Equality,
 * hashing and toString cover the constructor state only.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonClass
import app.device3.DeviceItem
import app.device3.DeviceUpdate

@JsonClass(generateAdapter = true)
class Awning(
    override val deviceKey: DeviceKey,
    override var isConnected: Boolean = false,
    override var installationPin: String?,
    val radioProtocol: RadioProtocol = RadioProtocol.UNKNOWN,
    var positionLevel: Int? = null
) : DeviceItem() {
    override val deviceType: DeviceType = DeviceType.AWNING

    override var installationCode: String? = null

    override val serviceStatus = DeviceServiceStatus.INSTALLED

    /**
     * Only connection events change state; every other update is ignored, so positionLevel is not
     * refreshed from events here.
     */
    override fun handleEvent(event: DeviceUpdate) {
        when (event) {
            is DeviceUpdate.Connected -> isConnected = true
            is DeviceUpdate.Disconnected -> isConnected = false
            else -> {}
        }
    }

    /**
     * Commands need no awning instance; only the level command carries a payload.
     */
    companion object CommandFactory {

        fun createOpenCommand(): DeviceCommand {
            return DeviceCommand(CommandType.OPEN)
        }

        fun createMyCommand(): DeviceCommand {
            return DeviceCommand(CommandType.MY)
        }

        fun createCloseCommand(): DeviceCommand {
            return DeviceCommand(CommandType.CLOSE)
        }

        fun createStopCommand(): DeviceCommand {
            return DeviceCommand(CommandType.STOP)
        }

        fun createSetLevelCommand(level: Int): DeviceCommand {
            return DeviceCommand(CommandType.SET_LEVEL, SetLevelCommandPayload(level))
        }
    }

    /**
     * Throws a NullPointerException if installationPin or installationCode is still null, so both
     * must be filled before installation is finalized.
     */
    override fun buildInstallationParams(): FinalizeDeviceInstallationParams {
        return FinalizeDeviceInstallationParams(
            FinalizeDeviceInstallationParamsKey(deviceKey.id, deviceKey.group.name),
            installationPin!!,
            installationCode!!,
            null,
            deviceType.name
        )
    }

    /**
     * installationCode, deviceType and serviceStatus are left out, so two awnings that differ only
     * in installationCode compare equal; hashCode uses the same five fields to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Awning) return false
        if (deviceKey != other.deviceKey) return false
        if (isConnected != other.isConnected) return false
        if (installationPin != other.installationPin) return false
        if (radioProtocol != other.radioProtocol) return false
        if (positionLevel != other.positionLevel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = deviceKey.hashCode()
        result = 31 * result + (if (isConnected) 1 else 0)
        result = 31 * result + (installationPin?.hashCode() ?: 0)
        result = 31 * result + radioProtocol.hashCode()
        result = 31 * result + (positionLevel?.hashCode() ?: 0)
        return result
    }

    /**
     * The "name" label prints installationPin, matching the JSON name that the adapter uses for
     * that property.
     */
    override fun toString(): String {
        return "Awning(key=$deviceKey, connected=$isConnected, name=$installationPin, radioProtocol=$radioProtocol, positionLevel=$positionLevel)"
    }
}

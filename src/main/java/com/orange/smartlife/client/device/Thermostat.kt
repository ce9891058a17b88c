/*
 * Models a thermostat device item whose connection flag, target and current temperatures and
 * energy mode change as DeviceUpdate events arrive through handleEvent. Its name is kept as
 * installationPin, and buildInstallationParams sends it with installationCode to finalize
 * installation. equals and hashCode compare the same six fields.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonClass
import app.device3.DeviceItem
import app.device3.DeviceUpdate

@JsonClass(generateAdapter = true)
class Thermostat(
    private val key: DeviceKey,
    private var connected: Boolean = false,
    name: String?,
    var energyMode: EnergyMode,
    var energyTargetTemperature: Double? = null,
    var energyCurrentTemperature: Double? = null
) : DeviceItem() {

    companion object {
        /**
         * Sends the mode as its enum constant name; threshold may be null and is passed through
         * unchanged.
         */
        fun createThermostatModeCommand(energyMode: EnergyMode, threshold: Double?) = DeviceCommand(
            commandType = CommandType.SET_THERMOSTAT_MODE,
            payload = SetThermostatModeCommandPayload(energyMode.name, threshold)
        )
    }

    override val deviceKey: DeviceKey
        get() = key

    /**
     * Seeded from the name constructor parameter; the thermostat has no separate name field.
     */
    override var installationPin: String? = name

    override var installationCode: String? = null

    /**
     * Fixed at INSTALLED for every thermostat, whatever events arrive.
     */
    override val serviceStatus = DeviceServiceStatus.INSTALLED

    /**
     * Each recognised update overwrites one field; any other DeviceUpdate type is ignored without
     * error.
     */
    override fun handleEvent(event: DeviceUpdate) {
        when (event) {
            is DeviceUpdate.Connected -> {
                setConnected(true)
            }
            is DeviceUpdate.Disconnected -> {
                setConnected(false)
            }
            is DeviceUpdate.TargetTemperature -> {
                energyTargetTemperature = event.temperature
            }
            is DeviceUpdate.Temperature -> {
                energyCurrentTemperature = event.temperature
            }
            is DeviceUpdate.EnergyModeChange -> {
                energyMode = event.mode
            }
            else -> {}
        }
    }

    /**
     * Throws NullPointerException unless both installationPin and installationCode are set. The
     * key group is the group's enum name.
     */
    override fun buildInstallationParams() = FinalizeDeviceInstallationParams(
        key = FinalizeDeviceInstallationParamsKey(
            id = deviceKey.id,
            group = deviceKey.group.name
        ),
        name = installationPin!!,
        location = installationCode!!,
        usage = null,
        type = deviceType.name
    )

    /**
     * @param connected is device connected or not
     */
    fun setConnected(connected: Boolean) {
        // Writes the private backing flag that isConnected reads.
        this.connected = connected
    }

    override val isConnected: Boolean
        get() = connected

    /**
     * Its enum name, "THERMOSTAT", becomes the type in the installation params.
     */
    override val deviceType = DeviceType.THERMOSTAT

    /**
     * installationCode, serviceStatus and deviceType are not compared, so two thermostats that
     * differ only in these are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Thermostat) return false

        if (deviceKey != other.deviceKey) return false
        if (isConnected != other.isConnected) return false
        if (installationPin != other.installationPin) return false
        if (energyMode != other.energyMode) return false
        if (energyTargetTemperature != other.energyTargetTemperature) return false
        if (energyCurrentTemperature != other.energyCurrentTemperature) return false

        return true
    }

    /**
     * Combines the same six fields as equals with the usual 31 multiplier. The hash changes
     * whenever handleEvent or setConnected updates one of them.
     */
    override fun hashCode(): Int {
        var result = deviceKey.hashCode()
        result = 31 * result + (if (isConnected) 1 else 0)
        result = 31 * result + (installationPin?.hashCode() ?: 0)
        result = 31 * result + energyMode.hashCode()
        result = 31 * result + (energyTargetTemperature?.hashCode() ?: 0)
        result = 31 * result + (energyCurrentTemperature?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Labels installationPin as name, matching the constructor parameter it came from.
        return "Thermostat(key=$deviceKey, connected=$isConnected, name=$installationPin, energyMode=$energyMode, energyTargetTemperature=$energyTargetTemperature, energyCurrentTemperature=$energyCurrentTemperature)"
    }
}

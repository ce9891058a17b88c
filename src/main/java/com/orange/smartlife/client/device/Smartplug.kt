/*
 * A smart plug device holding its identity, connection and switch state, optional electrical
 * readings with their update times, and installation data, with a Moshi adapter generated for it.
 * Its name and location serve as the installation pin and code required by DeviceItem. handleEvent
 * applies device updates to the mutable fields, and onResult stores a usage string.
 * buildInstallationParams then reads the pin, code and usage to build the finalize-installation
 * request. equals, hashCode and toString cover the same set of fields.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonClass
import app.device3.DeviceItem
import app.device3.DeviceUpdate
import app.device3.ResultCallback
import app.device3.SwitchableDevice
import java.util.Date

@JsonClass(generateAdapter = true)
class Smartplug(
        override val deviceKey: DeviceKey,
        override var isConnected: Boolean = false,
        var name: String? = null,
        var location: String? = null,
        var usage: String? = null,
        val voltage: Double? = null,
        val lastUpdateVoltage: Date? = null,
        val frequency: Int? = null,
        val lastUpdateFrequency: Date? = null,
        val current: Double? = null,
        val lastUpdateCurrent: Date? = null,
        var power: Double? = null,
        var lastUpdatePower: Date? = null,
        override var state: SwitchableState = SwitchableState.UNKNOWN,
        val lastUpdateSwitchState: Date? = null,
        val batteryLevel: Double? = null,
        val lastUpdateBatteryLevel: Date? = null,
        override val serviceStatus: DeviceServiceStatus = DeviceServiceStatus.NOT_INSTALLED_YET
) : DeviceItem(), ResultCallback, SwitchableDevice {

    /**
     * Fixed per class, so it is left out of equals and hashCode.
     */
    override val deviceType = DeviceType.SMARTPLUG

    /**
     * Both this property and installationPin below are plain aliases of location and name, so both
     * sides always hold the same value.
     */
    override var installationCode: String?
        get() = location
        set(location) {
            this.location = location
        }

    override var installationPin: String?
        get() = name
        set(name) {
            this.name = name
        }

    /**
     * The stored usage is later sent by buildInstallationParams.
     */
    override fun onResult(callbackResult: String?) {
        usage = callbackResult
    }

    /**
     * Connection and switch events set a flag or state, and PowerChange updates the power value
     * together with its timestamp. Other event types leave the plug unchanged.
     */
    override fun handleEvent(event: DeviceUpdate) {
        when (event) {
            is DeviceUpdate.Connected -> isConnected = true
            is DeviceUpdate.Disconnected -> isConnected = false
            is DeviceUpdate.SwitchOn -> state = SwitchableState.ON
            is DeviceUpdate.SwitchOff -> state = SwitchableState.OFF
            is DeviceUpdate.PowerChange -> {
                power = event.power
                lastUpdatePower = event.timestamp
            }
            else -> {}
        }
    }

    /**
     * Requires name and location to be set; if either is null, the !! throws a
     * NullPointerException. usage may be null.
     */
    override fun buildInstallationParams() = FinalizeDeviceInstallationParams(
            FinalizeDeviceInstallationParamsKey(
                    deviceKey.id,
                    deviceKey.group.name),
            installationPin!!,
            installationCode!!,
            usage,
            DeviceType.SMARTPLUG.name
    )

    /**
     * Compares every constructor value except deviceType, and reads name and location through
     * their installation aliases.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Smartplug) return false

        if (deviceKey != other.deviceKey) return false
        if (isConnected != other.isConnected) return false
        if (installationPin != other.installationPin) return false
        if (installationCode != other.installationCode) return false
        if (usage != other.usage) return false
        // The cast to Any? makes the nullable Doubles compare with equals() instead of IEEE rules.
        // As a result, NaN equals NaN and 0.0 differs from -0.0, which matches Double.hashCode.
        if (voltage as Any? != other.voltage) return false
        if (lastUpdateVoltage != other.lastUpdateVoltage) return false
        if (frequency != other.frequency) return false
        if (lastUpdateFrequency != other.lastUpdateFrequency) return false
        if (current as Any? != other.current) return false
        if (lastUpdateCurrent != other.lastUpdateCurrent) return false
        if (power as Any? != other.power) return false
        if (lastUpdatePower != other.lastUpdatePower) return false
        if (state != other.state) return false
        if (lastUpdateSwitchState != other.lastUpdateSwitchState) return false
        if (batteryLevel as Any? != other.batteryLevel) return false
        if (lastUpdateBatteryLevel != other.lastUpdateBatteryLevel) return false
        if (serviceStatus != other.serviceStatus) return false

        return true
    }

    /**
     * Combines exactly the fields checked by equals, in the same order, using 0 for nulls and the
     * usual 31 multiplier.
     */
    override fun hashCode(): Int {
        var result = deviceKey.hashCode()
        result = 31 * result + (if (isConnected) 1 else 0)
        result = 31 * result + (installationPin?.hashCode() ?: 0)
        result = 31 * result + (installationCode?.hashCode() ?: 0)
        result = 31 * result + (usage?.hashCode() ?: 0)
        result = 31 * result + (voltage?.hashCode() ?: 0)
        result = 31 * result + (lastUpdateVoltage?.hashCode() ?: 0)
        result = 31 * result + (frequency?.hashCode() ?: 0)
        result = 31 * result + (lastUpdateFrequency?.hashCode() ?: 0)
        result = 31 * result + (current?.hashCode() ?: 0)
        result = 31 * result + (lastUpdateCurrent?.hashCode() ?: 0)
        result = 31 * result + (power?.hashCode() ?: 0)
        result = 31 * result + (lastUpdatePower?.hashCode() ?: 0)
        result = 31 * result + state.hashCode()
        result = 31 * result + (lastUpdateSwitchState?.hashCode() ?: 0)
        result = 31 * result + (batteryLevel?.hashCode() ?: 0)
        result = 31 * result + (lastUpdateBatteryLevel?.hashCode() ?: 0)
        result = 31 * result + serviceStatus.hashCode()
        return result
    }

    override fun toString(): String {
        // The labels use the key, connected, name, location and switchState names instead of the
        // Kotlin property names.
        return "Smartplug(key=$deviceKey, connected=$isConnected, name=$installationPin, " +
                "location=$installationCode, usage=$usage, voltage=$voltage, " +
                "lastUpdateVoltage=$lastUpdateVoltage, frequency=$frequency, " +
                "lastUpdateFrequency=$lastUpdateFrequency, current=$current, " +
                "lastUpdateCurrent=$lastUpdateCurrent, power=$power, " +
                "lastUpdatePower=$lastUpdatePower, switchState=$state, " +
                "lastUpdateSwitchState=$lastUpdateSwitchState, batteryLevel=$batteryLevel, " +
                "lastUpdateBatteryLevel=$lastUpdateBatteryLevel, " +
                "serviceStatus=$serviceStatus)"
    }
}

/*
 * Models a door/window sensor as a mutable DeviceItem whose state changes through handleEvent
 * updates. The inherited installation pin and code are stored in name and location. A
 * ResultCallback result is stored as usage. buildInstallationParams then packages the key, pin,
 * code and usage for finalizing the installation, so pin and code must be set before it is called.
 * equals and hashCode cover every state field, so two instances are equal only when all of that
 * state matches.
 */
package com.orange.smartlife.client.device

import app.device3.DeviceItem
import app.device3.DeviceUpdate
import app.device3.ResultCallback
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * deviceKey, deviceType and installationPin/Code are not constructor properties, so generated JSON
 * handling covers only the listed parameters and key.
 */
@JsonClass(generateAdapter = true)
class DoorSensor(key: DeviceKey,
                 override var isConnected: Boolean = false,
                 var name: String? = null,
                 var location: String? = null,
                 var usage: String? = null,
                 var alarmDoor: AlarmDoorType? = null,
                 var lastUpdateAlarmDoor: Date? = null,
                 val alarmPower: AlarmPowerType? = null,
                 val lastUpdateAlarmPower: Date? = null,
                 var notificationEnabled: Boolean? = false,
                 override val serviceStatus: DeviceServiceStatus = DeviceServiceStatus.NOT_INSTALLED_YET) : DeviceItem(), ResultCallback {

    /**
     * This is not a separate field: reading or writing it goes through name. For example, setting
     * it to "1234" makes name "1234".
     */
    override var installationPin: String?
        get() = name
        set(value) {
            name = value
        }
    /**
     * Like installationPin, this reads and writes location directly.
     */
    override var installationCode: String?
        get() = location
        set(value) {
            location = value
        }

    override val deviceKey: DeviceKey = key

    override val deviceType: DeviceType = DeviceType.DOOR_WINDOW_SENSOR

    override fun onResult(result: String?) {
        // The result string becomes usage, which buildInstallationParams sends.
        usage = result
    }

    /**
     * Any warning from the base class takes priority. Only when the base reports NONE is the
     * sensor's own battery state checked.
     */
    override val warningStatus: DeviceWarningStatus
        get() {
            val result = super.warningStatus
            if (result != DeviceWarningStatus.NONE) return result

            // For example, a base status of NONE with alarmPower LOW gives LOW_BATTERY, while a
            // null alarmPower gives NONE.
            return if (alarmPower == AlarmPowerType.LOW) DeviceWarningStatus.LOW_BATTERY else DeviceWarningStatus.NONE
        }

    /**
     * Only connection, notification-setting and door-change events alter state. All other update
     * types are ignored.
     */
    override fun handleEvent(event: DeviceUpdate) {
        when (event) {
            is DeviceUpdate.Connected -> this.isConnected = true
            is DeviceUpdate.Disconnected -> this.isConnected = false
            is DeviceUpdate.SensorEnableNotification -> this.notificationEnabled = event.isEnabled
            is DeviceUpdate.DoorChange ->
                when (event.state) {
                    DoorState.OPEN -> {
                        this.alarmDoor = AlarmDoorType.OPEN
                        this.lastUpdateAlarmDoor = event.timestamp
                    }
                    DoorState.CLOSE -> {
                        this.alarmDoor = AlarmDoorType.CLOSE
                        this.lastUpdateAlarmDoor = event.timestamp
                    }
                    // A door change with an UNKNOWN state throws NotImplementedError, which
                    // propagates to whoever delivers the event.
                    DoorState.UNKNOWN -> throw NotImplementedError()
                }
            else -> {}
        }
    }

    /**
     * The key's group is sent by its enum name. The device type is fixed to DOOR_WINDOW_SENSOR,
     * whatever value deviceType holds.
     */
    override fun buildInstallationParams(): FinalizeDeviceInstallationParams {
        val finalizeDeviceInstallationParamsKey = FinalizeDeviceInstallationParamsKey(deviceKey.id, deviceKey.group.name)
        val installationPin = this.installationPin
        val installationCode = this.installationCode
        val usage = this.usage
        val assumedDeviceType = DeviceType.DOOR_WINDOW_SENSOR.name
        // The !! operators throw NullPointerException if name or location is still null, while
        // usage may be null.
        return FinalizeDeviceInstallationParams(finalizeDeviceInstallationParamsKey, installationPin!!, installationCode!!, usage, assumedDeviceType)
    }

    override fun toString(): String {
        // The labels name and location show the alias values, which are the same as the name and
        // location fields.
        return "DoorSensor(key=$deviceKey, connected=$isConnected, name=$installationPin, location=$installationCode, usage=$usage, alarmDoor=$alarmDoor, lastUpdateAlarmDoor=$lastUpdateAlarmDoor, alarmPower=$alarmPower, lastUpdateAlarmPower=$lastUpdateAlarmPower, notificationEnabled=$notificationEnabled, serviceStatus=$serviceStatus)"
    }

    /**
     * Equality compares all mutable state, so an instance's equality changes after handleEvent.
     * Such objects should not stay as keys in hash-based collections while they change.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DoorSensor) return false

        if (deviceKey != other.deviceKey) return false
        if (isConnected != other.isConnected) return false
        if (installationPin != other.installationPin) return false
        if (installationCode != other.installationCode) return false
        if (usage != other.usage) return false
        if (alarmDoor != other.alarmDoor) return false
        if (lastUpdateAlarmDoor != other.lastUpdateAlarmDoor) return false
        if (alarmPower != other.alarmPower) return false
        if (lastUpdateAlarmPower != other.lastUpdateAlarmPower) return false
        if (notificationEnabled != other.notificationEnabled) return false
        if (serviceStatus != other.serviceStatus) return false

        return true
    }

    /**
     * Combines the same fields as equals in the same order, using 31 as the multiplier and 0 for
     * nulls, so equal instances hash equally.
     */
    override fun hashCode(): Int {
        var result = deviceKey.hashCode()
        result = 31 * result + (if (isConnected) 1 else 0)
        result = 31 * result + (installationPin?.hashCode() ?: 0)
        result = 31 * result + (installationCode?.hashCode() ?: 0)
        result = 31 * result + (usage?.hashCode() ?: 0)
        result = 31 * result + (alarmDoor?.hashCode() ?: 0)
        result = 31 * result + (lastUpdateAlarmDoor?.hashCode() ?: 0)
        result = 31 * result + (alarmPower?.hashCode() ?: 0)
        result = 31 * result + (lastUpdateAlarmPower?.hashCode() ?: 0)
        result = 31 * result + (notificationEnabled?.hashCode() ?: 0)
        result = 31 * result + serviceStatus.hashCode()
        return result
    }
}

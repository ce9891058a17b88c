/*
 * Holds a motion sensor's state and keeps it current from DeviceUpdate events. handleEvent changes
 * the connection flag, the motion detector state with its timestamp, and the notification flag.
 * warningStatus derives a low-battery warning from alarmPower, and buildInstallationParams packs
 * the key, name and location for finishing installation. installationPin and installationCode read
 * and write the name and location fields. equals, hashCode and toString all cover the same twelve
 * constructor properties.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonClass
import app.device3.DeviceItem
import app.device3.DeviceUpdate
import java.util.Date

/**
 * Moshi generates the adapter from the constructor parameters, so a key absent from the JSON takes
 * the default shown here.
 */
@JsonClass(generateAdapter = true)
class MotionSensor(
    val key: DeviceKey,
    var connected: Boolean = false,
    var name: String? = null,
    var location: String? = null,
    var luminosityLevel: Int? = null,
    var lastUpdateLuminosityLevel: Date? = null,
    var alarmPower: AlarmPowerType? = null,
    var lastUpdateAlarmPower: Date? = null,
    var alarmMotionDetector: AlarmDetectorType? = null,
    var lastUpdateAlarmMotionDetector: Date? = null,
    var notificationEnabled: Boolean? = false,
    override val serviceStatus: DeviceServiceStatus =
        DeviceServiceStatus.NOT_INSTALLED_YET
) : DeviceItem() {

    override val deviceType: DeviceType
        get() = DeviceType.MOTION_SENSOR

    override val deviceKey: DeviceKey
        get() = key

    override val isConnected: Boolean
        get() = connected

    /**
     * Backed by name, serialized under "name".
     */
    override var installationPin: String?
        get() = name
        set(value) {
            name = value
        }

    /**
     * Backed by location, serialized under "location".
     */
    override var installationCode: String?
        get() = location
        set(value) {
            location = value
        }

    /**
     * Only a NONE base status is refined. With alarmPower LOW it becomes LOW_BATTERY, and the
     * return exits the getter from inside let. Any other base status, or a null or non-LOW
     * alarmPower, passes through unchanged.
     */
    override val warningStatus: DeviceWarningStatus
        get() = super.warningStatus.let { baseStatus ->
            if (baseStatus == DeviceWarningStatus.NONE) {
                if (alarmPower == AlarmPowerType.LOW) {
                    return DeviceWarningStatus.LOW_BATTERY
                }
            }
            baseStatus
        }


    /**
     * Connected and Disconnected touch only the connected flag, and an event of any other type
     * leaves all state unchanged.
     */
    override fun handleEvent(event: DeviceUpdate) {
        if (event is DeviceUpdate.Connected) {
            connected = true
        } else if (event is DeviceUpdate.Disconnected) {
            connected = false
        } else if (event is DeviceUpdate.MotionChange) {
            when (event.state) {
                // Both known motion states store the event timestamp, so
                // lastUpdateAlarmMotionDetector marks the latest change in either direction, not
                // just the last detection.
                MotionState.MOTION_DETECTED -> {
                    alarmMotionDetector = AlarmDetectorType.ON
                    lastUpdateAlarmMotionDetector = event.timestamp
                }
                MotionState.NO_MOTION_DETECTED -> {
                    alarmMotionDetector = AlarmDetectorType.OFF
                    lastUpdateAlarmMotionDetector = event.timestamp
                }
                MotionState.UNKNOWN -> TODO()
            }
        } else if (event is DeviceUpdate.SensorEnableNotification) {
            // A non-null event value replaces the default false; there is no toggle, so the event
            // always carries the full state.
            notificationEnabled = event.isEnabled
        }
    }


    /**
     * name and location must be set before this call, through the constructor or the
     * installationPin and installationCode setters. The !! throws NullPointerException if either
     * is null. The key gives its id and the name of its group, and the fourth argument is always
     * null.
     */
    override fun buildInstallationParams(): FinalizeDeviceInstallationParams =
        FinalizeDeviceInstallationParams(
            FinalizeDeviceInstallationParamsKey(key.id, key.group.name),
            name!!,
            location!!,
            null,
            DeviceType.MOTION_SENSOR.name
        )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means an instance of a subclass is never equal to a plain
        // MotionSensor.
        if (javaClass != other?.javaClass) return false

        other as MotionSensor

        if (key != other.key) return false
        if (connected != other.connected) return false
        if (name != other.name) return false
        if (location != other.location) return false
        if (luminosityLevel != other.luminosityLevel) return false
        if (lastUpdateLuminosityLevel != other.lastUpdateLuminosityLevel) return false
        if (alarmPower != other.alarmPower) return false
        if (lastUpdateAlarmPower != other.lastUpdateAlarmPower) return false
        if (alarmMotionDetector != other.alarmMotionDetector) return false
        if (lastUpdateAlarmMotionDetector != other.lastUpdateAlarmMotionDetector) return false
        if (notificationEnabled != other.notificationEnabled) return false
        if (serviceStatus != other.serviceStatus) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same twelve properties as equals, in the same order, with multiplier 31. A null
        // counts as 0 and connected as 1 or 0, so objects that are equal get equal hashes. The
        // hash changes whenever handleEvent or a setter changes a field.
        var result = key.hashCode()
        result = 31 * result + (if (connected) 1 else 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + (luminosityLevel?.hashCode() ?: 0)
        result = 31 * result + (lastUpdateLuminosityLevel?.hashCode() ?: 0)
        result = 31 * result + (alarmPower?.hashCode() ?: 0)
        result = 31 * result + (lastUpdateAlarmPower?.hashCode() ?: 0)
        result = 31 * result + (alarmMotionDetector?.hashCode() ?: 0)
        result = 31 * result + (lastUpdateAlarmMotionDetector?.hashCode() ?: 0)
        result = 31 * result + (notificationEnabled?.hashCode() ?: 0)
        result = 31 * result + serviceStatus.hashCode()
        return result
    }

    override fun toString(): String {
        return "MotionSensor(" +
                "key=$key, " +
                "connected=$connected, " +
                "name=$name, " +
                "location=$location, " +
                "luminosityLevel=$luminosityLevel, " +
                "lastUpdateLuminosityLevel=$lastUpdateLuminosityLevel, " +
                "alarmPower=$alarmPower, " +
                "lastUpdateAlarmPower=$lastUpdateAlarmPower, " +
                "alarmMotionDetector=$alarmMotionDetector, " +
                "lastUpdateAlarmMotionDetector=$lastUpdateAlarmMotionDetector, " +
                "notificationEnabled=$notificationEnabled, " +
                "serviceStatus=$serviceStatus" +
                ")"
    }
}

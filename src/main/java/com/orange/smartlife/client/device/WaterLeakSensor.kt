/*
 * Models a water leak sensor as a DeviceItem whose state lives in mutable constructor properties,
 * so the JSON adapter can rebuild it and events can update it in place. handleEvent applies
 * connection and leak updates. warningStatus derives an alert from the current leak and battery
 * fields. buildInstallationParams turns name and location into the request that finishes
 * installation.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonClass
import app.device3.DeviceItem
import app.device3.DeviceUpdate
import java.util.Date

@JsonClass(generateAdapter = true)
data class WaterLeakSensor(
    val key: DeviceKey,
    var connected: Boolean = false,
    var name: String? = null,
    var location: String? = null,
    var alarmPower: AlarmPowerType? = null,
    var lastUpdateAlarmPower: Date? = null,
    var leakState: WaterLeakState = WaterLeakState.UNKNOWN,
    var lastUpdateLeakState: Date? = null,
    override val serviceStatus: DeviceServiceStatus = DeviceServiceStatus.NOT_INSTALLED_YET
) : DeviceItem() {
    override val deviceType: DeviceType = DeviceType.WATER_LEAK_SENSOR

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

    override val warningStatus: DeviceWarningStatus
        get() {
            // Any status other than NONE from the base class is returned unchanged, ahead of the
            // leak and battery checks below.
            var warningStatus = super.warningStatus

            if (warningStatus != DeviceWarningStatus.NONE) {
                return warningStatus
            }

            warningStatus = DeviceWarningStatus.NONE

            // A leak outranks a low battery: with leakState LEAK and alarmPower LOW the result is
            // WATER_LEAK_DETECTED, not LOW_BATTERY.
            if (leakState == WaterLeakState.LEAK) {
                warningStatus = DeviceWarningStatus.WATER_LEAK_DETECTED
            } else if (alarmPower == AlarmPowerType.LOW) {
                warningStatus = DeviceWarningStatus.LOW_BATTERY
            }
            return warningStatus
        }

    /**
     * Only leak changes and connect or disconnect events change state; every other update kind
     * falls to the empty branch, and nothing here touches alarmPower or lastUpdateAlarmPower.
     */
    override fun handleEvent(event: DeviceUpdate) {
        when (event) {
            is DeviceUpdate.WaterLeakChange -> {
                leakState = event.state
                lastUpdateLeakState = event.timestamp
            }
            is DeviceUpdate.Connected -> connected = true
            is DeviceUpdate.Disconnected -> connected = false
            else -> {}
        }
    }

    /**
     * Requires name and location to be non-null; if either is still null, the !! throws
     * NullPointerException before any params are built.
     */
    override fun buildInstallationParams(): FinalizeDeviceInstallationParams {
        return FinalizeDeviceInstallationParams(
            key = FinalizeDeviceInstallationParamsKey(key.id, key.group.name),
            name = name!!,
            location = location!!,
            usage = null,
            type = DeviceType.WATER_LEAK_SENSOR.name,
        )
    }
}

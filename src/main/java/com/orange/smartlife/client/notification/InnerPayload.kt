package com.orange.smartlife.client.notification

import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.DeviceType
import com.orange.smartlife.client.device.DoorState
import com.orange.smartlife.client.device.EnergyMode
import com.orange.smartlife.client.device.MotionState
import com.orange.smartlife.client.device.SwitchableState
import com.orange.smartlife.client.device.WaterLeakState
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Payload models of notifications.
 */
interface InnerPayload {
    /**
     * A device has been created
     */
    @JsonClass(generateAdapter = true)
    data class DeviceCreated(
            val key: DeviceKey,
            val type: DeviceType,
            val extra: DeviceCreatedExtra?
    ) : InnerPayload

    /**
     * The connection status of an existing device has been changed
     */
    @JsonClass(generateAdapter = true)
    data class DeviceConnectionStatusChanged(
            val key: DeviceKey
    ) : InnerPayload

    /**
     * The switch state of an existing devices has been changed
     */
    @JsonClass(generateAdapter = true)
    data class DeviceSwitchStateChanged(
            val key: DeviceKey,
            val state: SwitchableState
    ) : InnerPayload

    /**
     * The temperature of an existing devices has been changed
     */
    @JsonClass(generateAdapter = true)
    data class DeviceTemperatureChanged(
            val key: DeviceKey,
            val value: Double
    ) : InnerPayload

    /**
     * The energy mode of an existing devices has been changed
     */
    @JsonClass(generateAdapter = true)
    data class DeviceEnergyModeChanged(
            val key: DeviceKey,
            val mode: EnergyMode
    ) : InnerPayload

    /**
     * The door state of an existing devices has been changed
     */
    @JsonClass(generateAdapter = true)
    data class DoorStateChanged(
            val key: DeviceKey,
            val state: DoorState,
            val timestamp: Date
    ) : InnerPayload

    /**
     * The motion state of an existing devices has been changed
     */
    @JsonClass(generateAdapter = true)
    data class MotionStateChanged(
            val key: DeviceKey,
            val state: MotionState,
            val timestamp: Date
    ) : InnerPayload

    /**
     * The water Leak state of an existing devices has been changed
     */
    @JsonClass(generateAdapter = true)
    data class WaterLeakStateChanged(
            val key: DeviceKey,
            val state: WaterLeakState,
            val timestamp: Date
    ) : InnerPayload

    /**
     * The power of an existing devices has been changed
     */
    @JsonClass(generateAdapter = true)
    data class DevicePowerChanged(
            val key: DeviceKey,
            val value: Double,
            val timestamp: Date
    ) : InnerPayload

    /**
     * The notification activation state of an existing sensor has been changed
     */
    @JsonClass(generateAdapter = true)
    data class SensorNotificationActivationChanged(
            val key: DeviceKey,
            val enabled: Boolean
    ) : InnerPayload

}

package app.device3

import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.DoorState
import com.orange.smartlife.client.device.MotionState
import com.orange.smartlife.client.device.WaterLeakState
import java.util.Date

/**
 * One subtype for each kind of change reported for a single device. Every update names its device
 * through deviceKey.
 */
sealed class DeviceUpdate {
    abstract val deviceKey: DeviceKey

    data class Connected(override val deviceKey: DeviceKey) : DeviceUpdate()
    data class Disconnected(override val deviceKey: DeviceKey) : DeviceUpdate()

    data class SwitchOn(override val deviceKey: DeviceKey) : DeviceUpdate()
    data class SwitchOff(override val deviceKey: DeviceKey) : DeviceUpdate()
    /**
     * Only Power, Motion, Door and LeakState carry a timestamp.
     */
    data class Power(override val deviceKey: DeviceKey, val power: Double, val timestamp: Date) : DeviceUpdate()

    data class TargetTemperature(override val deviceKey: DeviceKey, val temperature: Double) : DeviceUpdate()
    /**
     * The client EnergyMode type is fully qualified because, inside this class, the bare name
     * would resolve to this nested class.
     */
    data class EnergyMode(override val deviceKey: DeviceKey, val mode: com.orange.smartlife.client.device.EnergyMode) : DeviceUpdate()
    data class Temperature(override val deviceKey: DeviceKey, val temperature: Double) : DeviceUpdate()
    data class Motion(override val deviceKey: DeviceKey, val state: MotionState, val timestamp: Date) : DeviceUpdate()
    data class Door(override val deviceKey: DeviceKey, val state: DoorState, val timestamp: Date) : DeviceUpdate()
    data class LeakState(override val deviceKey: DeviceKey, val state: WaterLeakState, val timestamp: Date) : DeviceUpdate()

    data class SensorEnableNotification(override val deviceKey: DeviceKey, val enabled: Boolean) : DeviceUpdate()
}

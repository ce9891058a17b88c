/*
 * Describes one change reported for a device as a sealed set of cases, each tied to its device by
 * key. Because the hierarchy is sealed, a when over DeviceUpdate can be exhaustive, and adding a
 * case makes every such when handle it. As data classes, two updates with equal fields compare
 * equal, so duplicate reports are equal values.
 */
package app.device3

import com.orange.smartlife.client.device.DeviceKey
import com.orange.smartlife.client.device.DoorState
import com.orange.smartlife.client.device.MotionState
import com.orange.smartlife.client.device.WaterLeakState
import java.util.Date

sealed class DeviceUpdate {
    /**
     * Every case overrides this, so a caller can find the target device before it matches on the
     * case.
     */
    abstract val deviceKey: DeviceKey

    data class Connected(override val deviceKey: DeviceKey) : DeviceUpdate()
    data class Disconnected(override val deviceKey: DeviceKey) : DeviceUpdate()

    /**
     * SwitchOn and SwitchOff carry only the key; the case itself gives the new state.
     */
    data class SwitchOn(override val deviceKey: DeviceKey) : DeviceUpdate()
    data class SwitchOff(override val deviceKey: DeviceKey) : DeviceUpdate()
    /**
     * Only PowerChange, MotionChange, DoorChange and WaterLeakChange carry a timestamp.
     */
    data class PowerChange(override val deviceKey: DeviceKey, val power: Double, val timestamp: Date) : DeviceUpdate()

    /**
     * TargetTemperature and Temperature both hold a Double but are separate cases, so a handler
     * must match the one it needs.
     */
    data class TargetTemperature(override val deviceKey: DeviceKey, val temperature: Double) : DeviceUpdate()
    data class EnergyModeChange(override val deviceKey: DeviceKey, val mode: com.orange.smartlife.client.device.EnergyMode) : DeviceUpdate()
    data class Temperature(override val deviceKey: DeviceKey, val temperature: Double) : DeviceUpdate()
    data class MotionChange(override val deviceKey: DeviceKey, val state: MotionState, val timestamp: Date) : DeviceUpdate()
    data class DoorChange(override val deviceKey: DeviceKey, val state: DoorState, val timestamp: Date) : DeviceUpdate()
    data class WaterLeakChange(override val deviceKey: DeviceKey, val state: WaterLeakState, val timestamp: Date) : DeviceUpdate()

    data class SensorEnableNotification(override val deviceKey: DeviceKey, val isEnabled: Boolean) : DeviceUpdate()
}

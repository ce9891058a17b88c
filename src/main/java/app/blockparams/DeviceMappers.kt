/*
 * Extension functions that turn app device models into the Dorbevio client's device and state
 * objects. Each device kind has a mapper for one model and a list mapper that keeps only models of
 * that subtype through filterIsInstance and maps them, so one mixed List<DeviceModel> can be
 * handed to every list mapper in turn. Usage enums are translated by looking up the source ordinal
 * in the target usage values, so both must list their entries in the same order. Nullable flags
 * become optional EmptyState markers or default to false.
 */
package app.blockparams

import app.bulb.params.ShutterPosition2
import app.device.model.BulbDeviceModel
import app.device.model.CameraDeviceModel
import app.device.model.LightSetting.ColorSetting
import app.device.model.DeviceModel
import app.device.model.DoorSensorDeviceModel
import app.device.model.LightSetting
import app.device.model.MotionSensorDeviceModel
import app.device.model.PlugDeviceModel
import app.device.model.ShutterDeviceModel
import app.device.model.ThermostatDeviceModel
import app.device.model.LightSetting.WhiteSetting
import com.orange.smartlife.client.dorbevio.devices.BulbBrightnessState
import com.orange.smartlife.client.dorbevio.devices.BulbColorState
import com.orange.smartlife.client.dorbevio.devices.BulbOnState
import com.orange.smartlife.client.dorbevio.devices.BulbWhiteState
import com.orange.smartlife.client.dorbevio.devices.EmptyState
import com.orange.smartlife.client.dorbevio.devices.ShutterPosition
import com.orange.smartlife.client.dorbevio.devices.DorbevioBulb
import com.orange.smartlife.client.dorbevio.devices.DorbevioBulbParams
import com.orange.smartlife.client.dorbevio.devices.DorbevioBulbState
import com.orange.smartlife.client.dorbevio.devices.DorbevioCamera
import com.orange.smartlife.client.dorbevio.devices.DorbevioDeviceBulbUsage
import com.orange.smartlife.client.dorbevio.devices.DorbevioDeviceDoorSensorUsage
import com.orange.smartlife.client.dorbevio.devices.DorbevioDevicePlugUsage
import com.orange.smartlife.client.dorbevio.devices.DorbevioDoorSensor
import com.orange.smartlife.client.dorbevio.devices.DorbevioDoorSensorState
import com.orange.smartlife.client.dorbevio.devices.DorbevioMotionSensor
import com.orange.smartlife.client.dorbevio.devices.DorbevioMotionSensorState
import com.orange.smartlife.client.dorbevio.devices.DorbevioPlug
import com.orange.smartlife.client.dorbevio.devices.DorbevioShutterState
import com.orange.smartlife.client.dorbevio.devices.DorbevioThermostat

/*** Converts individual device params - regardless of block type **/

fun BulbDeviceModel.toDorbevioBulb(): DorbevioBulb =
    DorbevioBulb(
        deviceId = deviceId,
        usage = usage?.let { DorbevioDeviceBulbUsage.values[it.ordinal] },
        brightness = brightness,
        modeParams = when (val mode = mode) {
            is ColorSetting -> DorbevioBulbParams.Color(hue = mode.hue, mode.saturation)
            is WhiteSetting -> DorbevioBulbParams.White(temperature = mode.temperature)
            // A bulb without a light mode gets null modeParams, so neither color nor white
            // parameters are sent.
            null -> null
        }
    )

/**
 * Three cases come from the nullable on flag. For true, on holds a BulbOnState and off is null.
 * For false, off is the EmptyState marker and on is null. For null, both are null. When on is true
 * and mode is a WhiteSetting, white is filled and color stays null.
 */
fun BulbDeviceModel.toDorbevioBulbState(): DorbevioBulbState =
    DorbevioBulbState(
        deviceId = deviceId,
        usage = usage?.let { DorbevioDeviceBulbUsage.values[it.ordinal] },
        on = if (on != true) null else BulbOnState(
            color = mode?.toBulbColorState(),
            white = mode?.toBulbWhiteState(),
            brightness = brightness?.let { BulbBrightnessState(value = it) }
        ),
        off = if (on == false) EmptyState.instance else null
    )

/**
 * The safe cast gives null for a ColorSetting, so at most one of white and color is set for any
 * mode.
 */
private fun LightSetting.toBulbWhiteState() = (this as? WhiteSetting)?.let { BulbWhiteState(temperature = it.temperature) }

/**
 * The counterpart of the white mapping: a WhiteSetting yields null here.
 */
private fun LightSetting.toBulbColorState() = (this as? ColorSetting)?.let { BulbColorState(hue = it.hue, it.saturation) }

/**
 * Models of other device kinds are dropped, so a list with no bulbs gives an empty result.
 */
fun List<DeviceModel>.toBulbStates(): List<DorbevioBulbState> =
    this.filterIsInstance<BulbDeviceModel>().map { it.toDorbevioBulbState() }

fun List<DeviceModel>.toDorbevioBulbs(): List<DorbevioBulb> =
    this.filterIsInstance<BulbDeviceModel>().map { it.toDorbevioBulb() }

/**
 * Only the id is carried over, since the camera object takes nothing else here.
 */
fun CameraDeviceModel.toDorbevioCamera(): DorbevioCamera =
    DorbevioCamera(deviceId = deviceId)

fun List<DeviceModel>.toDorbevioCameras(): List<DorbevioCamera> =
    this.filterIsInstance<CameraDeviceModel>().map { it.toDorbevioCamera() }

/**
 * A null usage stays null instead of being looked up by ordinal.
 */
fun DoorSensorDeviceModel.toDorbevioDoorSensor(): DorbevioDoorSensor =
    DorbevioDoorSensor(
        deviceId = deviceId,
        usage = usage?.let { DorbevioDeviceDoorSensorUsage.values[it.ordinal] }
    )

/**
 * A null notify flag counts as notifications disabled.
 */
fun DoorSensorDeviceModel.toDorbevioDoorSensorState() =
    DorbevioDoorSensorState(
        deviceId = deviceId,
        usage = usage?.let { DorbevioDeviceDoorSensorUsage.values[it.ordinal] },
        notificationsEnabled = notify ?: false
    )

/**
 * Filtering by subtype lets callers pass the full device list of a block.
 */
fun List<DeviceModel>.toDoorSensorStates(): List<DorbevioDoorSensorState> =
    this.filterIsInstance<DoorSensorDeviceModel>().map { it.toDorbevioDoorSensorState() }

fun List<DeviceModel>.toDoorSensors(): List<DorbevioDoorSensor> =
    this.filterIsInstance<DoorSensorDeviceModel>().map { it.toDorbevioDoorSensor() }

fun MotionSensorDeviceModel.toDorbevioMotionSensor(): DorbevioMotionSensor =
    DorbevioMotionSensor(deviceId = deviceId)

/**
 * As with door sensors, a missing notify flag is mapped to false.
 */
fun MotionSensorDeviceModel.toDorbevioMotionSensorState(): DorbevioMotionSensorState =
    DorbevioMotionSensorState(deviceId = deviceId, notify ?: false)

fun List<DeviceModel>.toMotionSensorStates(): List<DorbevioMotionSensorState> =
    this.filterIsInstance<MotionSensorDeviceModel>().map { it.toDorbevioMotionSensorState() }

fun List<DeviceModel>.toMotionSensors(): List<DorbevioMotionSensor> =
    this.filterIsInstance<MotionSensorDeviceModel>().map { it.toDorbevioMotionSensor() }

/**
 * At most one of on and off is set. A null on flag leaves both empty, so no power state is sent
 * for that plug.
 */
fun PlugDeviceModel.toDorbevioPlug(): DorbevioPlug =
    DorbevioPlug(
        deviceId = deviceId,
        usage = usage?.let { DorbevioDevicePlugUsage.values[it.ordinal] },
        on = if (on == true) EmptyState.instance else null,
        off = if (on == false) EmptyState.instance else null
    )

fun List<DeviceModel>.toDorbevioPlugs(): List<DorbevioPlug> =
    this.filterIsInstance<PlugDeviceModel>().map { it.toDorbevioPlug() }

/**
 * DOWN maps to fully closed and MY to the preset. Every other position value falls to fully open.
 */
fun ShutterDeviceModel.toDorbevioShutterState(): DorbevioShutterState =
    DorbevioShutterState(
        deviceId = deviceId,
        position = when (position) {
            ShutterPosition2.DOWN -> ShutterPosition.fullyClosed
            ShutterPosition2.MY -> ShutterPosition.myPreset
            else -> ShutterPosition.fullyOpen
        }
    )

/**
 * Only shutter models are kept, each mapped to a position state.
 */
fun List<DeviceModel>.toDorbevioShutterStates(): List<DorbevioShutterState> =
    this.filterIsInstance<ShutterDeviceModel>().map { it.toDorbevioShutterState() }

/**
 * Only the device id is carried over.
 */
fun ThermostatDeviceModel.toDorbevioThermostat(): DorbevioThermostat =
    DorbevioThermostat(deviceId = deviceId)

/**
 * Non-thermostat models are skipped; an empty input gives an empty list.
 */
fun List<DeviceModel>.toDorbevioThermostats(): List<DorbevioThermostat> =
    this.filterIsInstance<ThermostatDeviceModel>().map { it.toDorbevioThermostat() }

/*
 * Converts between client-library device objects and the app's DeviceModel block params.
 * toBlockParams picks a model per concrete device class, and applyToDevice writes a bulb model's
 * brightness and light setting back onto a copy of the device. It also converts between the
 * DeviceType and DeviceType2 enums by ordinal. Only bulbs carry state both ways; other devices
 * keep just their id and sometimes usage or kind.
 */
package app.blockparams

import app.automation.rules.DeviceType2
import app.device.model.AnyDeviceModel
import app.device.model.BulbDeviceModel
import app.device.model.BulbUsage
import app.device.model.CameraDeviceModel
import app.device.model.DeviceModel
import app.device.model.DoorSensorDeviceModel
import app.device.model.DoorSensorUsage
import app.device.model.LightSetting
import app.device.model.MotionSensorDeviceModel
import app.device.model.PlugDeviceModel
import app.device.model.PlugUsage
import app.device.model.ShutterDeviceModel
import app.device.model.ThermostatDeviceModel
import app.device.model.PelteTixDeviceModel
import app.device3.DeviceItem
import com.orange.smartlife.client.device.Awning
import com.orange.smartlife.client.device.Camera
import com.orange.smartlife.client.device.ColoredLightBulb
import com.orange.smartlife.client.device.ColoredLightBulbMode
import com.orange.smartlife.client.device.DeviceType
import com.orange.smartlife.client.device.DoorSensor
import com.orange.smartlife.client.device.MotionSensor
import com.orange.smartlife.client.device.Shutter
import com.orange.smartlife.client.device.Smartplug
import com.orange.smartlife.client.device.Thermostat
import com.orange.smartlife.client.device.PelteTix
import lightcolor.LightColor
import lightcolor.toColorState

/**
 * When withState is false, brightness and mode stay null, so the model carries only the id and
 * usage. When it is true, dimmerLevel and the bulb's colour state are read.
 */
fun ColoredLightBulb.toColoredLightBulbParams(withState: Boolean)
        = BulbDeviceModel(
    deviceId = deviceKey.id, 
    usage = BulbUsage.fromName(this.usage),
    brightness = if (withState) dimmerLevel else null,
    mode = if (withState) this.toColorState.toColorModeParam() else null
)

/**
 * NoColor gives null, so a bulb with no colour maps to a model with no mode.
 */
fun LightColor.toColorModeParam(): LightSetting? {
    return when (this) {
        is LightColor.NoColor -> null
        is LightColor.Temperature -> LightSetting.WhiteSetting(this.temperature)
        is LightColor.HueSaturation -> LightSetting.ColorSetting(this.hue, this.saturation)
    }
}

// Both enums share the same ordinal order.
fun DeviceType.toDeviceKind(): DeviceType2 {
    // Indexes by position, so a DeviceType whose ordinal is past the end of DeviceType2 throws
    // ArrayIndexOutOfBoundsException.
    return DeviceType2.values()[ordinal]
}

/**
 * Each colour field is set only for its own setting; the rest become null. For example,
 * WhiteSetting(t) gives currentMode WHITE, temperature t and null hue and saturation. A null mode
 * gives UNKNOWN with all three null.
 */
fun BulbDeviceModel.applyToColoredLightBulb(ref: ColoredLightBulb): ColoredLightBulb {
    return ref.copy(
            dimmerLevel = brightness,
            hue = (mode as? LightSetting.ColorSetting)?.hue,
            saturation = (mode as? LightSetting.ColorSetting)?.saturation,
            currentMode = when (mode) {
                is LightSetting.ColorSetting -> ColoredLightBulbMode.COLOR
                is LightSetting.WhiteSetting -> ColoredLightBulbMode.WHITE
                else -> ColoredLightBulbMode.UNKNOWN
            },
            temperature = (mode as? LightSetting.WhiteSetting)?.temperature
    )
}

/**
 * Only a BulbDeviceModel changes the device, and it casts ref to ColoredLightBulb, which throws
 * ClassCastException for any other item. Every other model returns ref unchanged.
 */
fun DeviceModel.applyToDevice(ref: DeviceItem): DeviceItem {
    return when (this) {
        is BulbDeviceModel -> this.applyToColoredLightBulb(ref as ColoredLightBulb)
        else -> ref
    }
}

/**
 * Shutter and Awning share ShutterDeviceModel and differ only in the DeviceType2 passed in. Any
 * unlisted device class falls back to AnyDeviceModel, with its kind mapped by ordinal.
 */
fun DeviceItem.toBlockParams(withState: Boolean = true): DeviceModel = when (this) {
    is Smartplug -> PlugDeviceModel(deviceKey.id, PlugUsage.fromName(usage))
    is ColoredLightBulb -> this.toColoredLightBulbParams(withState)
    is DoorSensor -> DoorSensorDeviceModel(deviceKey.id, DoorSensorUsage.fromName(usage))
    is MotionSensor -> MotionSensorDeviceModel(deviceKey.id)
    is Thermostat -> ThermostatDeviceModel(deviceKey.id)
    is PelteTix -> PelteTixDeviceModel(deviceKey.id)
    is Shutter -> ShutterDeviceModel(deviceKey.id, DeviceType2.SHUTTER)
    is Awning -> ShutterDeviceModel(deviceKey.id, DeviceType2.AWNING)
    is Camera -> CameraDeviceModel(deviceKey.id)
    else -> AnyDeviceModel(deviceKey.id, deviceType.toDeviceKind())
}

/**
 * Uses the default withState = true, so each bulb keeps its brightness and colour.
 */
fun List<DeviceItem>.toBlockParamsList() = map { it.toBlockParams() }

// Both enums share the same ordinal order.
fun DeviceType2.toDeviceType(): DeviceType {
    // Inverse of toDeviceKind; it throws if the ordinal is past the end of DeviceType.
    return DeviceType.values()[ordinal]
}

fun List<DeviceType2>.toDeviceTypeList() = map { it.toDeviceType() }

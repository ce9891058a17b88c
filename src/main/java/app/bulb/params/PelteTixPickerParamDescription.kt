/*
 * Describes a single-select device picker parameter whose filter defaults to wall switches and
 * needs one selected device.
 */
package app.bulb.params

import app.automation.rules.BlockType
import app.automation.rules.DeviceType2

/**
 * Priority is not overridden here; the defaults that differ from the any-device variant are the
 * WALL_SWITCH filter and multiSelect false.
 */
data class PelteTixPickerParamDescription(
    override val index: Int,
    override val blockType: BlockType,
    override val paramInstance: ParamType,
    override val tunnelTitle: String,
    override val recapLabel: String,
    override val devicesInfo: DevicesInfo? = null,
    override val filterDeviceTypes: List<DeviceType2> = listOf(DeviceType2.WALL_SWITCH),
    override val allowDeviceTypesSettings: List<AllowDeviceSettings> = emptyList(),
    override val default: List<DeviceTypeDefaultValue> = emptyList(),
    override val multiSelect: Boolean = false,
    override val minSelectedDevices: Int = 1
) : DevicePickerParamDescription

/*
 * Describes a device picker parameter whose filter device types must always be supplied by the
 * caller, defaulting to multi-selection with at least one device required.
 */
package app.bulb.params

import app.automation.rules.BlockType
import app.automation.rules.DeviceType2

/**
 * Unlike the wall switch picker, filterDeviceTypes has no default here and priority is overridden
 * with zero.
 */
data class AnyDevicePickerParamDescription(
    override val index: Int,
    override val priority: Int = 0,
    override val blockType: BlockType,
    override val paramInstance: ParamType,
    override val tunnelTitle: String,
    override val recapLabel: String,
    override val devicesInfo: DevicesInfo? = null,
    override val filterDeviceTypes: List<DeviceType2>,
    override val allowDeviceTypesSettings: List<AllowDeviceSettings> = emptyList(),
    override val default: List<DeviceTypeDefaultValue> = emptyList(),
    override val multiSelect: Boolean = true,
    override val minSelectedDevices: Int = 1
) : DevicePickerParamDescription

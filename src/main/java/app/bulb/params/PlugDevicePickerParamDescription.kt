/*
 * Configures a device picker parameter: which device types it filters, per-type defaults and
 * allowed settings, and selection rules. By default it allows several devices but requires at
 * least one, and info can add a titled label.
 */
package app.bulb.params

import app.automation.rules.BlockType
import app.automation.rules.DeviceType2

data class PlugDevicePickerParamDescription(
    override val index: Int,
    override val priority: Int = 0,
    override val blockType: BlockType,
    override val paramInstance: ParamType,
    override val tunnelTitle: String,
    override val recapLabel: String,
    override val devicesInfo: DevicesInfo? = null,
    override val filterDeviceTypes: List<DeviceType2>,
    override val allowDeviceTypesSettings: List<AllowDeviceSettings> = listOf(),
    override val default: List<DeviceTypeDefaultValue> = listOf(),
    override val multiSelect: Boolean = true,
    override val minSelectedDevices: Int = 1,
    val info: DorbevioInfoLabelParam? = null
) : DevicePickerParamDescription

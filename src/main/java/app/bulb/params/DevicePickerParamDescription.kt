/*
 * Common contract for device picker parameters, whose config filter check passes once enough
 * devices are selected.
 */
package app.bulb.params

import app.automation.rules.DeviceType2
import app.device.model.BlockParamModel
import app.device.model.DeviceUserConfigParamModel
import app.params.Indexed
import app.screen.model.ConfigFilter

interface DevicePickerParamDescription: ParamDescription, Indexed, ConfigFilter {
    val minSelectedDevices: Int
    val devicesInfo: DevicesInfo?
    val default: List<DeviceTypeDefaultValue>
    val multiSelect: Boolean
    val allowDeviceTypesSettings: List<AllowDeviceSettings>
    val filterDeviceTypes: List<DeviceType2>

    /**
     * Casts the value to DeviceUserConfigParamModel, so any other model type throws
     * ClassCastException; with minSelectedDevices 1, an empty selection fails.
     */
    override fun matches(value: BlockParamModel): Boolean {
        val selectedDevices = (value as DeviceUserConfigParamModel).devices
        return selectedDevices.size >= minSelectedDevices
    }
}

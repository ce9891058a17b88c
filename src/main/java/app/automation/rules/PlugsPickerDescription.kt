/*
 * Plug device-picker description; behaviour comes from DevicePickerWithDefaults with the given
 * parameter.
 */
package app.automation.rules

import app.bulb.params.PlugDevicePickerParamDescription

class PlugsPickerDescription(
    plugsPickerParamDesc: PlugDevicePickerParamDescription
) : DevicePickerWithDefaults(plugsPickerParamDesc)

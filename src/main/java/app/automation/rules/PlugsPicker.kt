/*
 * Picker for plug parameter descriptions; its enabled flag goes straight to DevicePickerBase.
 */
package app.automation.rules

import app.bulb.params.PlugDevicePickerParamDescription

class PlugsPicker(
    plugsPickerParamDesc: PlugDevicePickerParamDescription,
    enabled: Boolean)
    : DevicePickerBase(plugsPickerParamDesc, enabled = enabled)

/*
 * Plug device picker, fixed to inactive like the bulbs-and-plugs pickers.
 */
package app.automation.rules

import app.bulb.params.PlugDevicePickerParamDescription

class PlugsPicker2(plugsPickerParamDesc: PlugDevicePickerParamDescription) :
    DevicePickerBase(plugsPickerParamDesc, enabled = false)

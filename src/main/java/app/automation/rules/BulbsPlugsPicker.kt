/*
 * Bulbs-and-plugs device picker that is always built in the inactive state.
 */
package app.automation.rules

import app.bulb.params.PlugDevicePickerParamDescription

class BulbsPlugsPicker(
    bulbsPlugsPickerParamDesc: PlugDevicePickerParamDescription
) : DevicePickerBase(bulbsPlugsPickerParamDesc, enabled = false)

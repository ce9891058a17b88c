/*
 * Bulbs-and-plugs picker whose active state the caller chooses; it stays inactive unless enabled
 * is passed as true.
 */
package app.automation.rules

import app.bulb.params.PlugDevicePickerParamDescription

class BulbsPlugsPickerWithFlag(
    bulbsPlugsPickerParamDesc: PlugDevicePickerParamDescription,
    enabled: Boolean = false
) : DevicePickerBase(bulbsPlugsPickerParamDesc, enabled = enabled)

/*
 * Another bulbs-and-plugs picker fixed to inactive, so its screen model's flag is always false.
 */
package app.automation.rules

import app.bulb.params.PlugDevicePickerParamDescription

class BulbsPlugsPickerExtra(bulbsPlugsPickerParamDesc: PlugDevicePickerParamDescription) :
    DevicePickerBase(bulbsPlugsPickerParamDesc, enabled = false)

/*
 * Same inactive bulbs-and-plugs picker as BulbsPlugsPicker, over the same description type.
 */
package app.automation.rules

import app.bulb.params.PlugDevicePickerParamDescription

class BulbsPlugsPickerAlt(bulbsPlugsPickerParamDesc: PlugDevicePickerParamDescription) :
    DevicePickerBase(bulbsPlugsPickerParamDesc, enabled = false)

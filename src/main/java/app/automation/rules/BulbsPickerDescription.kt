/*
 * Bulb device-picker description; all behaviour comes from DevicePickerBase with the given
 * parameter.
 */
package app.automation.rules

import app.bulb.params.AnyDevicePickerParamDescription

class BulbsPickerDescription(
    bulbsPickerParamDesc: AnyDevicePickerParamDescription
) : DevicePickerBase(bulbsPickerParamDesc)

/*
 * Picker built on DevicePickerWithDefaults from a PelteTixPickerParamDescription.
 */
package app.automation.rules

import app.bulb.params.PelteTixPickerParamDescription

class PelteTixPicker(
    pelteTixPickerParamDesc: PelteTixPickerParamDescription
) : DevicePickerWithDefaults(pelteTixPickerParamDesc)

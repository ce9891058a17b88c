/*
 * Device picker over any-device parameters whose enabled flag is passed straight to
 * DevicePickerBase.
 */
package app.automation.rules

import app.bulb.params.AnyDevicePickerParamDescription

class BulbsPicker(
     bulbsPickerParamDesc: AnyDevicePickerParamDescription,
     enabled: Boolean
) :
     DevicePickerBase(bulbsPickerParamDesc, enabled = enabled)

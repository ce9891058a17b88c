/*
 * Shutter picker over any-device parameters that forwards its enabled flag to DevicePickerBase by
 * name.
 */
package app.automation.rules

import app.bulb.params.AnyDevicePickerParamDescription

class ShuttersPicker(shuttersPickerParamDesc: AnyDevicePickerParamDescription,
                     enabled: Boolean
) :
    DevicePickerBase(shuttersPickerParamDesc, enabled = enabled)

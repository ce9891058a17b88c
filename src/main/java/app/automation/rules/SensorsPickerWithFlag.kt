/*
 * Sensor picker over DevicePickerBase whose active state must be given explicitly, because no
 * default applies.
 */
package app.automation.rules

import app.bulb.params.AnyDevicePickerParamDescription

class SensorsPickerWithFlag(
    sensorsPickerParamDesc: AnyDevicePickerParamDescription,
    enabled: Boolean
) : DevicePickerBase(sensorsPickerParamDesc, enabled = enabled)

/*
 * Sensor picker built on DevicePickerWithDefaults from one any-device parameter description.
 */
package app.automation.rules

import app.bulb.params.AnyDevicePickerParamDescription

class SensorsPicker(sensorsPickerParamDesc: AnyDevicePickerParamDescription
) : DevicePickerWithDefaults(sensorsPickerParamDesc)

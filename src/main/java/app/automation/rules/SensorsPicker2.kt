/*
 * Sensor picker built on DevicePickerWithDefaults, so it has no active flag.
 */
package app.automation.rules

import app.bulb.params.AnyDevicePickerParamDescription

class SensorsPicker2(dorrSensorsPickerParamDesc: AnyDevicePickerParamDescription) :
    DevicePickerWithDefaults(dorrSensorsPickerParamDesc)

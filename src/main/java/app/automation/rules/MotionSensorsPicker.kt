/*
 * Picker built on DevicePickerWithDefaults from one any-device parameter description, with no
 * enabled flag.
 */
package app.automation.rules

import app.bulb.params.AnyDevicePickerParamDescription

class MotionSensorsPicker(motionSensorsPickerParamDesc: AnyDevicePickerParamDescription,
) :
    DevicePickerWithDefaults(motionSensorsPickerParamDesc)

package app.analytics

/**
 * value is the name sent to Firebase as a user property and as a UAirship channel tag. Several
 * values differ from the constant name (WALL_SWITCH is "peltetix"), and renaming one changes
 * what gets reported.
 */
enum class ReportingProperty(val value: String) {
    PROFILE("profile"),
    CAMERA_APP_BOSCH("bosch"),
    CAMERA_APP_DLINK("dlink"),
    CAMERA_APP_DLINKLITE("dlinklite"),
    CAMERA_APP_LOGITECH("logitech"),
    CAMERA_APP_DORDATIX("dordatix"),
    DEVICE_DOOR_SENSOR("door_sensor"),
    DEVICE_SMART_PLUG("plug"),
    DEVICE_HUE_PLUG("hue_plug"),
    DEVICE_TUYA_PLUG("tuya_plug"),
    DEVICE_TUYA_BULB("tuya_bulb"),
    DEVICE_MOTION_SENSOR("motion_sensor"),
    DEVICE_COLORED_LIGHT_BULB("colored_light_bulb"),
    DEVICE_DIMMABLE_LIGHT_BULB("dimmable_light_bulb"),
    DEVICE_HUE_COLORED_LIGHT_BULB("colored_hue_bulb"),
    DEVICE_HUE_DIMMABLE_LIGHT_BULB("dimmable_hue_bulb"),
    DEVICE_TUYA_COLORED_LIGHT_BULB("colored_tuya_bulb"),
    DEVICE_TUYA_DIMMABLE_LIGHT_BULB("dimmable_tuya_bulb"),
    DEVICE_THERMOSTAT("energy_thermostat"),
    DEVICE_WEATHER_STATION("weather_station"),
    WATER_LEAK_SENSOR("water_leak_sensor"),
    SHUTTER("shutter"),
    AWNING("awning"),
    WALL_SWITCH("peltetix"),
    CAMERA_DLINK("camera_dlink"),
    THIRD_PARTY_DETECTION("third_party_detection"),
    CAMERA_DETECTION("camera_detection")
}

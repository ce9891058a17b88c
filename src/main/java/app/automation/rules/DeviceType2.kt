/*
 * Lists the device kinds the rules layer tells apart, from smart plugs and sensors to cameras.
 */
package app.automation.rules

enum class DeviceType2 {
    SMARTPLUG,
    MOTION_SENSOR,
    DOOR_WINDOW_SENSOR,
    WATER_LEAK_SENSOR,
    COLORED_LIGHT_BULB,
    DEEP_LINK_CAMERA,
    THERMOSTAT,
    WEATHER_STATION,
    WEATHER_MODULE,
    SHUTTER,
    AWNING,
    WALL_SWITCH,
    CAMERA,
}

/*
 * Enumerates the device kinds. Each constant is serialized under its own uppercase name and paired
 * with a DeviceItem subclass.
 */
package com.orange.smartlife.client.device

import app.device3.DeviceItem
import com.squareup.moshi.Json

/**
 * clazz is a plain constructor parameter and not a property, so the enum itself holds no reference
 * to the class it receives.
 */
enum class DeviceType(clazz:Class<out DeviceItem>) {
    @Json(name = "SMARTPLUG")
    SMARTPLUG(Smartplug::class.java),
    @Json(name = "MOTION_SENSOR")
    MOTION_SENSOR(MotionSensor::class.java),
    @Json(name = "DOOR_WINDOW_SENSOR")
    DOOR_WINDOW_SENSOR(DoorSensor::class.java),
    @Json(name = "WATER_LEAK_SENSOR")
    WATER_LEAK_SENSOR(WaterLeakSensor::class.java),
    @Json(name = "COLORED_LIGHT_BULB")
    COLORED_LIGHT_BULB(ColoredLightBulb::class.java),
    /**
     * DEEP_LINK_CAMERA and CAMERA are separate kinds with different item classes and different
     * JSON names.
     */
    @Json(name = "DEEP_LINK_CAMERA")
    DEEP_LINK_CAMERA(DeepLinkCamera::class.java),
    @Json(name = "THERMOSTAT")
    THERMOSTAT(Thermostat::class.java),
    @Json(name = "WEATHER_STATION")
    WEATHER_STATION(WeatherStation::class.java),
    @Json(name = "WEATHER_MODULE")
    WEATHER_MODULE(WeatherModule::class.java),
    @Json(name = "SHUTTER")
    SHUTTER(Shutter::class.java),
    @Json(name = "AWNING")
    AWNING(Awning::class.java),
    /**
     * WALL_SWITCH is paired with PelteTix, not with a class named after the kind.
     */
    @Json(name = "WALL_SWITCH")
    WALL_SWITCH(PelteTix::class.java),
    @Json(name = "CAMERA")
    CAMERA(Camera::class.java)
}

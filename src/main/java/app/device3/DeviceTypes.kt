/*
 * Maps the value of each device object's type field to a concrete DeviceItem subclass, so Moshi
 * can decode a mixed list of devices into the right classes.
 */
package app.device3

import com.orange.smartlife.client.device.Awning
import com.orange.smartlife.client.device.Camera
import com.orange.smartlife.client.device.ColoredLightBulb
import com.orange.smartlife.client.device.DeepLinkCamera
import com.orange.smartlife.client.device.DoorSensor
import com.orange.smartlife.client.device.MotionSensor
import com.orange.smartlife.client.device.Shutter
import com.orange.smartlife.client.device.Smartplug
import com.orange.smartlife.client.device.Thermostat
import com.orange.smartlife.client.device.PelteTix
import com.orange.smartlife.client.device.WaterLeakSensor
import com.orange.smartlife.client.device.WeatherModule
import com.orange.smartlife.client.device.WeatherStation
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * The label is read from the type key. For example, an object with type DOOR_WINDOW_SENSOR decodes
 * as DoorSensor, which findLatestEvent then recognises. Labels must be unique, because the factory
 * rejects a repeated label. Because the default is null, an unregistered label decodes to null
 * instead of throwing, and DeviceListAdapter then leaves that entry out.
 */
val deviceTypes: PolymorphicJsonAdapterFactory<DeviceItem> =
    PolymorphicJsonAdapterFactory.of(DeviceItem::class.java, "type")
            .withSubtype(Smartplug::class.java, "SMARTPLUG")
            .withSubtype(MotionSensor::class.java, "MOTION_SENSOR")
            .withSubtype(DoorSensor::class.java, "DOOR_WINDOW_SENSOR")
            .withSubtype(WaterLeakSensor::class.java, "WATER_LEAK_SENSOR")
            .withSubtype(ColoredLightBulb::class.java, "COLORED_LIGHT_BULB")
            .withSubtype(PelteTix::class.java, "WALL_SWITCH")
            .withSubtype(DeepLinkCamera::class.java, "DEEP_LINK_CAMERA")
            .withSubtype(Thermostat::class.java, "THERMOSTAT")
            .withSubtype(WeatherStation::class.java, "WEATHER_STATION")
            .withSubtype(WeatherModule::class.java, "WEATHER_MODULE")
            .withSubtype(Shutter::class.java, "SHUTTER")
            .withSubtype(Awning::class.java, "AWNING")
            .withSubtype(Camera::class.java, "CAMERA")
            .withDefaultValue(null)

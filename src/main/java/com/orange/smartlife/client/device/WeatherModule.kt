/*
 * Models a weather module as a DeviceItem that reports a temperature reading. Only temperature
 * events change it, and its installation params come from name and location.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonClass
import app.device3.DeviceItem
import app.device3.DeviceUpdate

@JsonClass(generateAdapter = true)
data class WeatherModule(
    val key: DeviceKey,
    var connected: Boolean = false,
    var name: String?,
    val weatherModuleType: WeatherModuleType,
    var weatherTemperature: Double? = null) : DeviceItem() {
    /**
     * Declared in the class body, so Kotlin leaves location out of the data class equals,
     * hashCode, toString and copy; it starts null after construction.
     */
    var location: String? = null

    override val deviceKey: DeviceKey
        get() = key

    override val isConnected: Boolean
        get() = connected

    /**
     * Backed by name, serialized under "name".
     */
    override var installationPin: String?
        get() = name
        set(value) {
            name = value
        }

    /**
     * Backed by location, serialized under "location".
     */
    override var installationCode: String?
        get() = location
        set(value) {
            location = value
        }

    /**
     * Fixed at INSTALLED, whereas WaterLeakSensor takes its service status as a constructor
     * parameter.
     */
    override val serviceStatus: DeviceServiceStatus = DeviceServiceStatus.INSTALLED
    override val deviceType: DeviceType = DeviceType.WEATHER_MODULE

    override fun handleEvent(event: DeviceUpdate) {
        when (event) {
            is DeviceUpdate.Temperature -> weatherTemperature = event.temperature
            else -> {}
        }
    }

    /**
     * location must be assigned after construction, directly or through installationCode, and name
     * must be non-null, or the !! throws NullPointerException.
     */
    override fun buildInstallationParams(): FinalizeDeviceInstallationParams {
        return FinalizeDeviceInstallationParams(
            key = FinalizeDeviceInstallationParamsKey(key.id, key.group.name),
            name = name!!,
            location = location!!,
            usage = null,
            type = DeviceType.WEATHER_MODULE.name,
        )
    }
}

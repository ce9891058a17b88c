/*
 * Models a weather station device made up of weather modules, and hands temperature events to the
 * first module that claims them. Its name and location double as the installation pin and code
 * that go into the installation parameters.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.JsonClass
import app.device3.DeviceItem
import app.device3.DeviceUpdate

@JsonClass(generateAdapter = true)
data class WeatherStation(
  val key: DeviceKey,
  var connected: Boolean = false,
  var name: String?,
  val weatherModules: List<WeatherModule> = emptyList(),
) : DeviceItem() {

  /**
   * Only module keys are matched, so an event carrying the station's own key gives false.
   */
  override fun isEventForDevice(event: DeviceUpdate): Boolean =
      weatherModules.any { it.key == event.deviceKey }

  override fun handleEvent(event: DeviceUpdate) {
    when (event) {
      is DeviceUpdate.Temperature -> {
        val eventForDevice = weatherModules.firstOrNull { it.isEventForDevice(event) } ?: return

        eventForDevice.handleEvent(event)
      }

      else -> {}
    }
  }

  /**
   * Declared in the body, so it is left out of the data class equals, hashCode, copy and toString;
   * the JSON adapter assigns it after construction.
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
   * Throws NullPointerException unless both name and location have been set.
   */
  override fun buildInstallationParams() =
      FinalizeDeviceInstallationParams(
          FinalizeDeviceInstallationParamsKey(
              id = key.id, group = key.group.name,
          ),
          name!!,
          location!!,
          null,
          DeviceType.WEATHER_STATION.name,
      )

  override val deviceType: DeviceType = DeviceType.WEATHER_STATION

  override val serviceStatus: DeviceServiceStatus = DeviceServiceStatus.INSTALLED

  fun findIndoorModule(): WeatherModule? =
      weatherModules.firstOrNull { it.weatherModuleType == WeatherModuleType.INDOOR }

  fun findOutdoorModule(): WeatherModule? =
      weatherModules.firstOrNull { it.weatherModuleType == WeatherModuleType.OUTDOOR }
}

package com.orange.smartlife.client.device

import serialization.ValueName

/**
 * Each ValueName string equals its constant name, so renaming one does not rename the other.
 */
enum class WeatherModuleType {
  @ValueName(name = "INDOOR")
  INDOOR,

  @ValueName(name = "OUTDOOR")
  OUTDOOR,
}

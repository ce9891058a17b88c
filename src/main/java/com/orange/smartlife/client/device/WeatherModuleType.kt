package com.orange.smartlife.client.device

import com.squareup.moshi.Json

/**
 * Each Json name equals its constant name, so renaming one does not rename the other.
 */
enum class WeatherModuleType {
  @Json(name = "INDOOR")
  INDOOR,

  @Json(name = "OUTDOOR")
  OUTDOOR,
}

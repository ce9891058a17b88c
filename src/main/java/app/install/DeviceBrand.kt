package app.install

import app.analytics.Routable

enum class DeviceBrand(private val key: String) : Routable {
  HUE("hue"),
  DORDATIX_ENERGY("dordatix_energy"),
  LORVIVIK("lorvivik"),
  DLINK("dlink"),
  SMARTLIFE("smartlife"),
  TUYASMART("tuyasmart"),
  KONYKS("konyks");

  /**
   * The lowercase key is the route used for screen tags.
   */
  override val route: String get() = key
}

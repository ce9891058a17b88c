package com.orange.smartlife.client.device

import com.squareup.moshi.Json

/**
 * Every constant carries a Json name identical to its own identifier.
 */
enum class DeviceGroup {
    @Json(name = "DECT_ULE")
    DECT_ULE,
    @Json(name = "PHILIPS_HUE")
    PHILIPS_HUE,
    @Json(name = "EXTERNAL_APP")
    EXTERNAL_APP,
    @Json(name = "DORDATIX")
    DORDATIX,
    @Json(name = "OVERKIZ")
    OVERKIZ,
    @Json(name = "DLINK")
    DLINK,
    @Json(name = "TUYA")
    TUYA,
    @Json(name = "TUYA_BY_ORANGE")
    TUYA_BY_ORANGE
}

/*
 * Four light-bulb capabilities, each read from and written as the JSON string given in its @Json
 * name.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.Json

enum class LightBulbCapability {
    @Json(name = "DIMMER")
    DIMMER,

    @Json(name = "DIMMER_COLOR")
    DIMMER_COLOR,

    @Json(name = "COLOR")
    COLOR,

    @Json(name = "COLOR_TEMPERATURE")
    COLOR_TEMPERATURE
}

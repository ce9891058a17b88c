/*
 * Lists a colored bulb's modes, each read and written as its upper-case JSON name.
 */
package com.orange.smartlife.client.device

import com.squareup.moshi.Json

enum class ColoredLightBulbMode {
    @Json(name = "COLOR") COLOR,
    @Json(name = "WHITE") WHITE,
    @Json(name = "UNKNOWN") UNKNOWN
}

/*
 * Bulb modes whose JSON names are exactly the constant names COLOR and WHITE.
 */
package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = false)
enum class DorbevioBulbParamsMode {
    @Json(name = "COLOR") COLOR,
    @Json(name = "WHITE") WHITE
}

/*
 * Mode-specific bulb settings as a closed set: Color carries hue and saturation, White carries
 * temperature, and each passes its fixed mode to the base.
 */
package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonClass

sealed class DorbevioBulbParams(
    mode: DorbevioBulbParamsMode
) {
    @JsonClass(generateAdapter = true)
    data class Color(
        val hue: Int,
        val saturation: Int
    ) : DorbevioBulbParams(mode = DorbevioBulbParamsMode.COLOR)

    @JsonClass(generateAdapter = true)
    data class White(
        val temperature: Int
    ) : DorbevioBulbParams(mode = DorbevioBulbParamsMode.WHITE)
}

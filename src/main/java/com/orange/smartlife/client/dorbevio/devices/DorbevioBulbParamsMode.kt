package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonClass
import pg.Json

@JsonClass(generateAdapter = false)
enum class DorbevioBulbParamsMode {
    @Json(name = "COLOR") COLOR,
    @Json(name = "WHITE") WHITE
}

package com.orange.labs.smartfamily.config

import com.squareup.moshi.JsonClass
import pg.b_2

@JsonClass(generateAdapter = true)
data class LorvivikConfig(
    @b_2(name = "lorvivik_help_url") val helpUrl: String?,
    @b_2(name = "android_lorvivik_store_url") val storeUrl: String?
)

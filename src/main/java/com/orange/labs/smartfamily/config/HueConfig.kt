package com.orange.labs.smartfamily.config

import com.squareup.moshi.JsonClass
import pg.b_2

/**
 * Both URLs are nullable, and these names must match the keys in its adapter.
 */
@JsonClass(generateAdapter = true)
data class HueConfig(
    @b_2(name = "hue_help_url") val helpUrl: String?,
    @b_2(name = "android_hue_store_url") val storeUrl: String?
)

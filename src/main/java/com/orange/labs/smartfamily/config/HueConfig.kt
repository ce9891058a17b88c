/*
 * Holds two optional URL strings, bound to the JSON keys named in @Json.
 */
package com.orange.labs.smartfamily.config

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class HueConfig(
    @Json(name = "hue_help_url") val helpUrl: String?,
    @Json(name = "android_hue_store_url") val storeUrl: String?
)

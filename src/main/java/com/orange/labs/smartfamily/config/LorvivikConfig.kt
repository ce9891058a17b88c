/*
 * Holds two optional URL strings, each bound to the JSON key its @Json annotation names.
 */
package com.orange.labs.smartfamily.config

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class LorvivikConfig(
    @Json(name = "lorvivik_help_url") val helpUrl: String?,
    @Json(name = "android_lorvivik_store_url") val storeUrl: String?
)

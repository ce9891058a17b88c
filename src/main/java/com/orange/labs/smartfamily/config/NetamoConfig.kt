/*
 * Holds two optional URL strings read from the "dordatix" keys named in its @Json annotations.
 */
package com.orange.labs.smartfamily.config

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class NetamoConfig(
    @Json(name = "dordatix_help_url") val helpUrl: String?,
    @Json(name = "android_dordatix_store_url") val storeUrl: String?
)

package com.orange.labs.smartfamily.config

import com.squareup.moshi.JsonClass
import pg.b_2

/**
 * Both URLs are nullable, and these names must match the keys its adapter uses.
 */
@JsonClass(generateAdapter = true)
data class NetamoConfig(
    @b_2(name = "dordatix_help_url") val helpUrl: String?,
    @b_2(name = "android_dordatix_store_url") val storeUrl: String?
)

/*
 * Holds four optional URLs, each mapped to the JSON key in its @Json annotation; a field is null
 * when its key is absent.
 */
package com.orange.labs.smartfamily.config

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class TuyaConfig(
        @Json(name = "tuya_help_url") val helpUrl: String?,
        @Json(name = "android_tuya_smartlife_store_url") val smartlifeStoreUrl: String?,
        @Json(name = "android_tuya_tuyasmart_store_url") val tuyasmartStoreUrl: String?,
        @Json(name = "android_tuya_konyks_store_url") val konyksStoreUrl: String?
)

package com.orange.labs.smartfamily.config

import com.squareup.moshi.JsonClass
import pg.b_2

/**
 * The annotated names are the same keys TuyaConfigJsonAdapter reads and writes. Change both
 * together.
 */
@JsonClass(generateAdapter = true)
data class TuyaConfig(
        @b_2(name = "tuya_help_url") val helpUrl: String?,
        @b_2(name = "android_tuya_smartlife_store_url") val smartlifeStoreUrl: String?,
        @b_2(name = "android_tuya_tuyasmart_store_url") val tuyasmartStoreUrl: String?,
        @b_2(name = "android_tuya_konyks_store_url") val konyksStoreUrl: String?
)

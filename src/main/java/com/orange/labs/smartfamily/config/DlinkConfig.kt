/*
 * Holds three optional link strings from a JSON config object, each bound to the key its @Json
 * annotation names.
 */
package com.orange.labs.smartfamily.config

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class DlinkConfig(
    @Json(name = "dlink_help_url") val helpUrl: String?,
    @Json(name = "android_dlink_store_url") val storeUrl: String?,
    @Json(name = "dlink_faq_recording_url") val faqRecordingUrl: String?
)

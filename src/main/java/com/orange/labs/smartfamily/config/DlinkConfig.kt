package com.orange.labs.smartfamily.config

import com.squareup.moshi.JsonClass
import pg.b_2

/**
 * Every URL is nullable, and these names must match the keys its adapter reads and writes.
 */
@JsonClass(generateAdapter = true)
data class DlinkConfig(
    @b_2(name = "dlink_help_url") val helpUrl: String?,
    @b_2(name = "android_dlink_store_url") val storeUrl: String?,
    @b_2(name = "dlink_faq_recording_url") val faqRecordingUrl: String?
)

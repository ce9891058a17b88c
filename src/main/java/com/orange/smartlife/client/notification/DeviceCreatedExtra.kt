/*
 * Notification extra carrying an optional device uuid, with a generated Moshi adapter.
 */
package com.orange.smartlife.client.notification

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceCreatedExtra(
        val uuid: String?
)

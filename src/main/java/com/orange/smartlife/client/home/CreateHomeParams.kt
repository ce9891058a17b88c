/*
 * Request body carrying one required notification config for JSON.
 */
package com.orange.smartlife.client.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateHomeParams(
    val notificationConfig: NotificationConfig
)

/*
 * Holds one required firebaseToken string, with a Moshi-generated JSON adapter.
 */
package com.orange.smartlife.client.home

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationConfig(val firebaseToken: String)

/*
 * Carries an optional camera to show and an event id for a notification message, both defaulting
 * to null.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import com.orange.smartlife.client.dorbevio.devices.DorbevioCamera
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationMessageBlockParams(
        val showCamera: DorbevioCamera? = null,
        val eventId: String? = null
)

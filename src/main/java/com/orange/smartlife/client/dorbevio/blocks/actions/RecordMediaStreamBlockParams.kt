/*
 * Holds a list of cameras, empty by default, and an optional eventId, so JSON may omit either key.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import com.orange.smartlife.client.dorbevio.devices.DorbevioCamera
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecordMediaStreamBlockParams(
    val cameras: List<DorbevioCamera> = emptyList(),
    val eventId: String? = null,
)

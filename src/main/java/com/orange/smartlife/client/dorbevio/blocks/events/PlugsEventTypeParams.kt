/*
 * Holds the plugs an event applies to and an optional event id, which is null when absent.
 */
package com.orange.smartlife.client.dorbevio.blocks.events

import com.orange.smartlife.client.dorbevio.devices.DorbevioPlug
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlugsEventTypeParams(
    val plugs: List<DorbevioPlug>,
    val eventId: String? = null
)

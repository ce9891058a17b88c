/*
 * Holds the plugs an event applies to, an optional power threshold in watts and an optional event
 * id.
 */
package com.orange.smartlife.client.dorbevio.blocks.events

import com.orange.smartlife.client.dorbevio.devices.DorbevioPlug
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlugsAndPowerThresholdEventTypeParams(
    val plugs: List<DorbevioPlug>,
    val powerThresholdWatt: Int? = null,
    val eventId: String? = null
)

/*
 * Carries optional plug and bulb lists plus an event id for a devices action, all defaulting to
 * null.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import com.orange.smartlife.client.dorbevio.devices.DorbevioBulb
import com.orange.smartlife.client.dorbevio.devices.DorbevioPlug
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DevicesActionTypeParams(
    val plugs: List<DorbevioPlug>? = null,
    val bulbs: List<DorbevioBulb>?= null,
    val eventId: String? = null
){
    /**
     * True when both lists are null or empty.
     */
    fun hasNoDevices() = plugs.isNullOrEmpty() && bulbs.isNullOrEmpty()
}

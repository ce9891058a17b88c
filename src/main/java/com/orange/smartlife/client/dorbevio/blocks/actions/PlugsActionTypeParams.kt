/*
 * Holds the plugs targeted by an action; when the list is omitted it defaults to empty rather than
 * null.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import com.orange.smartlife.client.dorbevio.devices.DorbevioPlug
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlugsActionTypeParams(
    val plugs: List<DorbevioPlug> = emptyList()
)

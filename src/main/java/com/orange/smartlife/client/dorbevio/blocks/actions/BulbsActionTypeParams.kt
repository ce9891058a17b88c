/*
 * Holds the bulbs an action targets and an optional event id; either may be missing from the JSON.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import com.orange.smartlife.client.dorbevio.devices.DorbevioBulb
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BulbsActionTypeParams(val bulbs: List<DorbevioBulb> = listOf(),
                                 val eventId: String? = null)

/*
 * Holds the bulb states for an action; if the list is missing it becomes empty.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import com.orange.smartlife.client.dorbevio.devices.DorbevioBulbState
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BulbsStateParams (val bulbs: List<DorbevioBulbState> = listOf())

/*
 * Holds the bulbs to dim, the dimming step and an optional event id; bulbs and step have no
 * defaults.
 */
package com.orange.smartlife.client.dorbevio.blocks.actions

import com.orange.smartlife.client.dorbevio.devices.DorbevioBulb
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BulbsDimmingActionTypeParams(val bulbs: List<DorbevioBulb>,
                                        val step: Int,
                                        val eventId: String? = null)

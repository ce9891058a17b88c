/*
 * Wraps one required SwitchButtons value, with a Moshi-generated JSON adapter.
 */
package com.orange.smartlife.client.dorbevio.blocks.events

import com.orange.smartlife.client.dorbevio.devices.SwitchButtons
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SwitchButtonsBlockParams(
    val switchButtons: SwitchButtons
)

/*
 * Holds a device's button event lists per press kind. Only shortPress is required. The companion
 * holds a preset list of four events, each pairing a number with an action name.
 */
package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SwitchButtonEvents(
    val shortPress: List<SwitchButtonEvent>,
    val longPress: List<SwitchButtonEvent>? = null,
    val doublePress: List<SwitchButtonEvent>? = null
) {
    companion object {
        val DEFAULT_SWITCH_BUTTON_EVENTS = listOf(
            SwitchButtonEvent(1, "ON"),
            SwitchButtonEvent(4, "OFF"),
            SwitchButtonEvent(2, "DIM_LIGHT_UP"),
            SwitchButtonEvent(3, "DIM_LIGHT_DOWN")
        )
    }
}

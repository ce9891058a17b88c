/*
 * Describes a shutter target as either an open percentage or a named preset. The companion's
 * factories and shared instances each set just one field and leave the other null.
 */
package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShutterPosition(
    val openPercent: Int? = null,
    val preset: String? = null
) {
    companion object {
        val myPreset = ofPreset(name = "my")
        val fullyOpen = ofOpenPercent(openPercent = 100)
        val fullyClosed = ofOpenPercent(openPercent = 0)

        fun ofOpenPercent(openPercent: Int) = ShutterPosition(
            openPercent = openPercent
        )

        fun ofPreset(name: String) = ShutterPosition(
            preset = name
        )
    }
}

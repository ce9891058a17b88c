/*
 * Lists the accepted bulb usage values, which Moshi's built-in enum handling maps to and from
 * their constant names.
 */
package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonClass

/**
 * List of allowed values for "usage" property.
 */
@JsonClass(generateAdapter = false)
enum class DorbevioDeviceBulbUsage {
    WHITE_BULB,
    BULB,
    SUSPENSION_LAMP,
    DESK_LAMP,
    NIGHT_LIGHT,
    FOOT_LAMP,
    LED_STRIP_LIGHT,
    WALL_LIGHT,
    SPOT_LIGHT,
    OUTDOOR_BOLLARD_LIGHT,
    CEILING_LIGHT,
    SUSPENSION,
    MULTIPLES_SPOTS_LIGHT,
    FILAMENT_BULB,
    ;
    companion object {
        /**
         * Built once, unlike each values() call.
         */
        val values by lazy {values()}
    }
}

/*
 * Lists the accepted door sensor usage values, serialized by their constant names.
 */
package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonClass

/**
 * List of allowed values for "usage" property.
 */
@JsonClass(generateAdapter = false)
enum class DorbevioDeviceDoorSensorUsage {
    FRONT_DOOR,
    USAGE_DOOR,
    FRENCH_WINDOW,
    USAGE_WINDOW,
    SMALL_WINDOW,
    MAILBOX,
    FRIDGE,
    GARAGE,
    ;
    companion object {
        /**
         * Shared array, built once on first access.
         */
        val values by lazy {values()}
    }
}

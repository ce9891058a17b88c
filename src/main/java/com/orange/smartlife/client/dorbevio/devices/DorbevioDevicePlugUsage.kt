package com.orange.smartlife.client.dorbevio.devices

import com.squareup.moshi.JsonClass

/**
 * List of allowed values for "usage" property.
 */
@JsonClass(generateAdapter = false)
enum class DorbevioDevicePlugUsage {
    /**
     * Shares many names with DorbevioDeviceBulbUsage but is a separate type; each list is edited
     * independently.
     */
    ELECTRICAL_OUTLET,
    CHARGER,
    MULTISOCKET,
    WHITE_BULB,
    BULB,
    FOOT_LAMP,
    SUSPENSION_LAMP,
    DESK_LAMP,
    NIGHT_LIGHT,
    SPEAKER,
    TV,
    GAME,
    KETTLE,
    COFFEE_MAKER,
    WASHING_MACHINE,
    RADIATOR,
    MOSQUITO_REPELLENT,
    CHRISTMAS_TREE,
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
         * Cached because values() returns a fresh array each call; never modify it.
         */
        val values by lazy {values()}
    }
}

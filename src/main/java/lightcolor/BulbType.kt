/*
 * Lists the light usages that a bulb can report.
 */
package lightcolor

import app.device.usage.Usage

enum class BulbType: Usage {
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
    FILAMENT_BULB;

    companion object {
        /**
         * Matches names ignoring case, so "desk_lamp" gives DESK_LAMP; a null or unknown name
         * falls back to BULB.
         */
        fun fromName(name: String?): BulbType {
            return values().firstOrNull { it.name.equals(name, ignoreCase = true) } ?: BULB
        }
    }
}

/*
 * Lists device kinds as a Usage enum and maps a free-text name to one of them.
 */
package app.device.type

import app.device.usage.Usage

enum class DeviceType2 : Usage {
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
    ;

    companion object {
        /**
         * Matching ignores case, so "kettle" gives KETTLE. Null, empty or unknown input falls back
         * to ELECTRICAL_OUTLET.
         */
        fun parse(string: String?): DeviceType2 {
            return values().firstOrNull { it.name.equals(string, true) } ?: DeviceType2.ELECTRICAL_OUTLET
        }
    }

}

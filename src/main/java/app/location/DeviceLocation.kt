/*
 * Lists the places a device can be mounted and maps stored names back to them.
 */
package app.location

import app.device.usage.Usage

// Usage.name is implemented by the enum's own name
enum class DeviceLocation : Usage {
    FRONT_DOOR,
    USAGE_DOOR,
    FRENCH_WINDOW,
    USAGE_WINDOW,
    SMALL_WINDOW,
    MAILBOX,
    FRIDGE,
    GARAGE;

    companion object {
        /**
         * Matching ignores case, so "garage" returns GARAGE; a null or unknown name returns
         * USAGE_DOOR.
         */
        fun fromName(name: String?): DeviceLocation {
            for (value in values()) {
                if (value.name.equals(name, true)) {
                    return value
                }
            }
            return USAGE_DOOR
        }
    }

}

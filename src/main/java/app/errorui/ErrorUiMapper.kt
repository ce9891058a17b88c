/*
 * Picks the screen title, illustration and message shown for a failure by matching the error
 * category first and, for some categories, the cause second. Each branch builds an ErrorMessage
 * from a screen-title string id, a drawable id and a message-title string id, in that order. Any
 * pair not matched explicitly falls back to the standard triple of error_standard_screen_title,
 * illus_error_standard and error_standard_title. A new category or cause therefore shows the
 * generic screen until a branch is added for it.
 */
package app.errorui

import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.error.ErrorCategory.*
import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.labs.smartfamily.error.ErrorCause.*
import com.orange.maison.connectee.R

/**
 * Use this to translate an [ErrorCategory] and an [ErrorCause] to an [ErrorMessage].
 */
object ErrorUiMapper {

    /**
     * Returns a new ErrorMessage per call and only chooses resource ids; no Context is used here.
     * For example, MOTION_SENSOR_INSTALLATION with START_PAIRING_ERROR gives
     * error_motion_sensor_installation_pairing_screen_title, ic_pairing_error_generic and the
     * shared error_device_installation_start_pairing_title.
     */
    fun toErrorUi(category: ErrorCategory, cause: ErrorCause): ErrorMessage {
        // The outer when has an else, so it compiles whatever constants ErrorCategory gains, and
        // unmatched ones get the standard screen rather than a compile error.
        return when (category) {
            // The device-installation categories share one pattern. DEVICE_PAIRING_ERROR and
            // START_PAIRING_ERROR both keep the category's own screen title and the generic
            // pairing drawable, and differ only in the message title. Every other cause gets the
            // standard triple.
            SMARTPLUG_INSTALLATION -> when (cause) {
                DEVICE_PAIRING_ERROR -> ErrorMessage(R.string.error_smartplug_installation_pairing_screen_title,
                        R.drawable.ic_pairing_error_generic,
                        R.string.error_smartplug_installation_pairing_title)
                // The start-pairing message title is shared by every installation category here,
                // so editing that string changes each of their screens.
                START_PAIRING_ERROR -> ErrorMessage(R.string.error_smartplug_installation_pairing_screen_title,
                        R.drawable.ic_pairing_error_generic,
                        R.string.error_device_installation_start_pairing_title)
                else -> ErrorMessage(R.string.error_standard_screen_title,
                        R.drawable.illus_error_standard,
                        R.string.error_standard_title)
            }
            COLORED_LIGHT_BULB_INSTALLATION -> when (cause) {
                DEVICE_PAIRING_ERROR -> ErrorMessage(R.string.error_colored_light_bulb_installation_pairing_screen_title,
                        R.drawable.ic_pairing_error_generic,
                        R.string.error_colored_light_bulb_installation_pairing_title)
                START_PAIRING_ERROR -> ErrorMessage(R.string.error_colored_light_bulb_installation_pairing_screen_title,
                        R.drawable.ic_pairing_error_generic,
                        R.string.error_device_installation_start_pairing_title)
                else -> ErrorMessage(R.string.error_standard_screen_title,
                        R.drawable.illus_error_standard,
                        R.string.error_standard_title)
            }
            // This branch uses the colored light bulb string ids, so edits to those strings also
            // change the dimmable bulb screens.
            DIMMABLE_LIGHT_BULB_INSTALLATION -> when (cause) {
                DEVICE_PAIRING_ERROR -> ErrorMessage(R.string.error_colored_light_bulb_installation_pairing_screen_title,
                        R.drawable.ic_pairing_error_generic,
                        R.string.error_colored_light_bulb_installation_pairing_title)
                START_PAIRING_ERROR -> ErrorMessage(R.string.error_colored_light_bulb_installation_pairing_screen_title,
                        R.drawable.ic_pairing_error_generic,
                        R.string.error_device_installation_start_pairing_title)
                else -> ErrorMessage(R.string.error_standard_screen_title,
                        R.drawable.illus_error_standard,
                        R.string.error_standard_title)
            }
            DOOR_SENSOR_INSTALLATION -> when (cause) {
                DEVICE_PAIRING_ERROR -> ErrorMessage(R.string.error_door_sensor_installation_pairing_screen_title,
                        R.drawable.ic_pairing_error_generic,
                        R.string.error_door_sensor_installation_pairing_title)
                START_PAIRING_ERROR -> ErrorMessage(R.string.error_door_sensor_installation_pairing_screen_title,
                        R.drawable.ic_pairing_error_generic,
                        R.string.error_device_installation_start_pairing_title)
                else -> ErrorMessage(R.string.error_standard_screen_title,
                        R.drawable.illus_error_standard,
                        R.string.error_standard_title)
            }
            MOTION_SENSOR_INSTALLATION -> when (cause) {
                DEVICE_PAIRING_ERROR -> ErrorMessage(R.string.error_motion_sensor_installation_pairing_screen_title,
                        R.drawable.ic_pairing_error_generic,
                        R.string.error_motion_sensor_installation_pairing_title)
                START_PAIRING_ERROR -> ErrorMessage(R.string.error_motion_sensor_installation_pairing_screen_title,
                        R.drawable.ic_pairing_error_generic,
                        R.string.error_device_installation_start_pairing_title)
                else -> ErrorMessage(R.string.error_standard_screen_title,
                        R.drawable.illus_error_standard,
                        R.string.error_standard_title)
            }
            WATER_LEAK_SENSOR_INSTALLATION -> when (cause) {
                DEVICE_PAIRING_ERROR -> ErrorMessage(R.string.error_water_leak_sensor_installation_pairing_screen_title,
                        R.drawable.ic_pairing_error_generic,
                        R.string.error_water_leak_sensor_installation_pairing_title)
                START_PAIRING_ERROR -> ErrorMessage(R.string.error_water_leak_sensor_installation_pairing_screen_title,
                        R.drawable.ic_pairing_error_generic,
                        R.string.error_device_installation_start_pairing_title)
                else -> ErrorMessage(R.string.error_standard_screen_title,
                        R.drawable.illus_error_standard,
                        R.string.error_standard_title)
            }
            WALL_SWITCH_INSTALLATION -> when (cause) {
                DEVICE_PAIRING_ERROR -> ErrorMessage(R.string.error_wall_switch_installation_pairing_screen_title,
                        R.drawable.ic_pairing_error_generic,
                        R.string.error_wall_switch_installation_pairing_title)
                START_PAIRING_ERROR -> ErrorMessage(R.string.error_wall_switch_installation_pairing_screen_title,
                        R.drawable.ic_pairing_error_generic,
                        R.string.error_device_installation_start_pairing_title)
                else -> ErrorMessage(R.string.error_standard_screen_title,
                        R.drawable.illus_error_standard,
                        R.string.error_standard_title)
            }
            // The cause is ignored here, so any cause for this category yields the same
            // prerequisite screen.
            HUE_COLORED_LIGHT_BULB_INSTALLATION_PREREQUISITE -> ErrorMessage(R.string.error_hue_colored_light_bulb_installation_prerequisite_screen_title,
                    R.drawable.ic_pairing_error_generic,
                    R.string.error_hue_colored_light_bulb_installation_prerequisite_title)
            // For this group of categories only ACCOUNT_ALREADY_ASSOCIATED differs from the
            // standard triple, and only by its drawable, ic_illus_error_bug. The texts stay the
            // standard ones.
            DORDATIX_INSTALLATION,
            LORVIVIK_INSTALLATION,
            DLINK_INSTALLATION,
            SMARTLIFE_INSTALLATION,
            TUYASMART_INSTALLATION,
            KONYKS_INSTALLATION -> when (cause) {
                ACCOUNT_ALREADY_ASSOCIATED -> ErrorMessage(R.string.error_standard_screen_title, R.drawable.ic_illus_error_bug, R.string.error_standard_title)
                else -> ErrorMessage(R.string.error_standard_screen_title,
                        R.drawable.illus_error_standard,
                        R.string.error_standard_title)
            }
            KONYKS_SMARTPLUG_INSTALLATION,
            KONYKS_LIGHTBULB_INSTALLATION -> when (cause) {
                // Both listed causes keep the standard screen title. A scan that found no device
                // switches both the drawable and the message. LIVEBOX_NOT_CONNECTED keeps the
                // standard drawable but reuses the start-pairing message title.
                BLUETOOTH_SCAN_DEVICE_NOT_DETECTED -> ErrorMessage(R.string.error_standard_screen_title,
                        R.drawable.ic_bluetooth_scan_error,
                        R.string.error_bluetooth_scan_title)
                LIVEBOX_NOT_CONNECTED -> ErrorMessage(R.string.error_standard_screen_title,
                        R.drawable.illus_error_standard,
                        R.string.error_device_installation_start_pairing_title)
                else -> ErrorMessage(R.string.error_standard_screen_title,
                        R.drawable.illus_error_standard,
                        R.string.error_standard_title)
            }
            // From here on the cause plays no part, and each category maps to one fixed triple.
            DEVICE_DELETION -> ErrorMessage(R.string.error_device_deletion_screen_title,
                    R.drawable.illus_error_device_deletion,
                    R.string.error_device_deletion_title)

            // These categories keep the standard screen title and drawable and swap in only a
            // category-specific message title.
            ONBOARDING_CREATE_HOME -> ErrorMessage(R.string.error_standard_screen_title,
                    R.drawable.illus_error_standard,
                    R.string.error_onboarding_create_home_title)
            UNSUBSCRIBE -> ErrorMessage(R.string.error_standard_screen_title,
                    R.drawable.illus_error_standard,
                    R.string.error_unsubscribe_title)
            CHECK_ACTIVATION -> ErrorMessage(R.string.error_standard_screen_title,
                    R.drawable.illus_error_standard,
                    R.string.error_check_activation_title)
            CONFIGURE_HOME -> ErrorMessage(R.string.error_standard_screen_title,
                    R.drawable.illus_error_standard,
                    R.string.error_configure_home_title)
            // DORBEVIO follows the same pattern, with its own message title.
            DORBEVIO -> ErrorMessage(
                    R.string.error_standard_screen_title,
                    R.drawable.illus_error_standard,
                    R.string.error_dorbevio_title)

            else -> ErrorMessage(R.string.error_standard_screen_title, R.drawable.illus_error_standard, R.string.error_standard_title)
        }
    }
}

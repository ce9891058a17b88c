/*
 * Maps help topics to page URLs taken from the FAQ config map of the connection provider held by
 * the ServiceLocator. Each entry's path is a config key; buildUrl joins the "base_url" value with
 * that key's value and appends the "options" value as a query string. The companion builds error
 * page URLs the same way from a category and cause code. Every lookup reads the config again, so
 * results follow whatever map the provider holds at call time.
 */
package app.help

import android.content.Context
import android.webkit.URLUtil
import app.ServiceLocator
import app.ui.util2.UrlOpener
import com.orange.labs.smartfamily.error.ErrorCategory
import com.orange.labs.smartfamily.error.ErrorCause

enum class HelpUrl(private val path: String) {
    INDEX(path = "index"),

    CAMERA_INSTALLATION(path = "installation_camera"),
    CONTEXT_ERROR_DISCONNECTED_LIVEBOX(path = "context_error_disconnected_livebox"),

    WARN_DOOR_BATTERY(path = "warn_door_battery"),
    WARN_MOTION_BATTERY(path = "warn_motion_battery"),
    WARN_WATER_LEAK_BATTERY(path = "warn_water_leak_battery"),
    WARN_WALL_SWITCH_BATTERY(path = "warn_wall_switch_battery"),

    ERROR_DOOR_DISCONNECTED(path = "error_door_disconnected"),
    ERROR_MOTION_DISCONNECTED(path = "error_motion_disconnected"),
    ERROR_SMARTPLUG_DISCONNECTED(path = "error_smartplug_disconnected"),
    ERROR_COLOR_LIGHT_BULB_DISCONNECTED(path = "error_color_light_bulb_disconnected"),
    ERROR_WHITE_LIGHT_BULB_DISCONNECTED(path = "error_white_light_bulb_disconnected"),
    ERROR_WATER_LEAK_DISCONNECTED(path = "error_water_leak_disconnected"),
    ERROR_WALL_SWITCH_DISCONNECTED(path = "error_wall_switch_disconnected"),
    ERROR_BULBS_GROUP_DISCONNECTED(path = "error_bulbs_group_disconnected"),
    ERROR_SMARTPLUGS_GROUP_DISCONNECTED(path = "error_smartplugs_group_disconnected"),

    DLINK_CLOUD_RECORDING(path = "dlink_cloud_recording"),

    TUYA_FIND_WIFI_PASSWORD(path = "tuya_find_wifi_password"),
    TUYA_FIND_WIFI_PASSWORD_LIVEBOX_4(path = "tuya_find_wifi_password_livebox_4"),
    TUYA_FIND_WIFI_PASSWORD_LIVEBOX_5(path = "tuya_find_wifi_password_livebox_5"),
    TUYA_WIFI_CONFIGURE(path = "tuya_wifi_configure");

    private fun lookupConfigValue(): String? {
        return getConfig()?.get(path)
    }

    /**
     * Returns null when the base URL is null or empty or the path key is absent. Example: base
     * "b/", path value "p" and options "x=1" give "b/p?x=1".
     */
    fun buildUrl(): String? {
        val baseUrl = getBaseUrl()
        val configUrl = lookupConfigValue()

        if (baseUrl.isNullOrEmpty() || configUrl == null)
            return null

        var url = baseUrl + configUrl
        val options = getOptions()

        if (!options.isNullOrEmpty()) {
            url += "?$options"
        }

        return url
    }

    /**
     * URLUtil.isValidUrl returns false for a null URL, so a missing config reads as invalid.
     */
    val isUrlValid: Boolean
        get() = URLUtil.isValidUrl(buildUrl())

    /**
     * Passes the result of buildUrl even when it is null, leaving that case to UrlOpener.
     */
    fun open(context: Context) {
        UrlOpener.openUrl(context, buildUrl())
    }

    companion object HelpUrlConfig {
        private fun getBaseUrl(): String? {
            return getConfig()?.get("base_url")
        }

        private fun getErrorUrl(code: String): String? {
            return getConfig()?.get("error_$code")
        }

        fun errorUrlFor(category: ErrorCategory, cause: ErrorCause): String? {
            // Joins two zero-padded three-digit codes with "x": category 2 and cause 15 give
            // "002x015", looked up under the key "error_002x015".
            val code = String.format("%1\$03dx%2\$03d", category.code, cause.code)
            val baseUrl = getBaseUrl()
            val errorUrl = this.getErrorUrl(code)

            return if (baseUrl.isNullOrEmpty() || errorUrl.isNullOrEmpty())
                null
            else
                baseUrl + errorUrl
        }

        private fun getConfig(): Map<String, String>? {
            // A null faqConfig makes every lookup in this enum return null.
            return ServiceLocator.getValueOrThrow().getConnectionProvider().faqConfig
        }

        private fun getOptions(): String? {
            return this.getConfig()?.get("options")
        }
    }
}

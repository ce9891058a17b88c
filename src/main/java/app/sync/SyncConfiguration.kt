/*
 * Holds sync settings read from config keys, with defaults for any missing value.
 */
package app.sync

import com.orange.labs.smartfamily.config.ConfigKey

data class SyncConfiguration(
    @ConfigKey("enabled") private val _enabled: Boolean?,
    @ConfigKey("timeout") private val _timeout: Int?,
    @ConfigKey("frequency") private val _frequency: Int?
) {
    val isEnabled: Boolean
        get() = _enabled ?: false

    val frequency: Int
        get() = _frequency ?: 1440 * 60

    val timeout: Int
        get() = _timeout ?: 3 * 1000

}

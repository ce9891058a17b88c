/*
 * Groups the enabled and disabled string collections, and either collection may be null.
 */
package app.consent

import com.orange.labs.smartfamily.config.ConfigKey

data class ConsentStatus(
        @ConfigKey("enabled") val enabled: Collection<String>?,
        @ConfigKey("disabled") val disabled: Collection<String>?
)

/*
 * Pairs a positive and a negative consent string, and either may be null.
 */
package app.consent

import com.orange.labs.smartfamily.config.ConfigKey

data class AdditionalConsent(
        @ConfigKey("positive") val positive: String?,
        @ConfigKey("negative") val negative: String?
)

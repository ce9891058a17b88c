/*
 * Holds an optional additional-consent setting, which is the positive and negative string pair.
 */
package app.consent

import com.orange.labs.smartfamily.config.ConfigKey

data class GoogleConfig(
        @ConfigKey("additionalConsent") val additionalConsent: AdditionalConsent?
)

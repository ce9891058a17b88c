package app.consent

import json.ConfigKey

/**
 * The additional consent block may be null.
 */
data class GoogleConfig(
        @ConfigKey("additionalConsent") val additionalConsent: AdditionalConsent?
)

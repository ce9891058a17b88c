package belmetro

import serialization.ConfigKey

/**
 * Represents the token in response json
 */
internal data class ResponseToken(
    @ConfigKey("consents")
    var consents: ResponseConsents? = null,
)

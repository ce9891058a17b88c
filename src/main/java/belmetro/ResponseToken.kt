package belmetro

import com.orange.labs.smartfamily.config.ConfigKey

/**
 * Represents the token in response json
 */
internal data class ResponseToken(
    @ConfigKey("consents")
    var consents: ResponseConsents? = null,
)

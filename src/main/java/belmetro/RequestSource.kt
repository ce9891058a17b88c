package belmetro

import com.orange.labs.smartfamily.config.ConfigKey

/**
 * Represents the client application that sends
 * the consent sync request.
 */
internal data class RequestSource (
    @ConfigKey("domain")
    val domain: String,

    @ConfigKey("key")
    val key: String,

    @ConfigKey("version")
    val version: String,

    @ConfigKey("type")
    val type: String
)

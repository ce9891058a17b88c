package belmetro

import com.orange.labs.smartfamily.config.ConfigKey

/**
 * Represents the sync consent request
 */
internal data class SyncRequest (
    @ConfigKey("source")
    val source: RequestSource,

    @ConfigKey("user")
    val user: SyncUser
)

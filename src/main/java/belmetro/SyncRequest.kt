package belmetro

import serialization.ConfigKey

/**
 * Represents the sync consent request
 */
internal data class SyncRequest (
    @ConfigKey("source")
    val source: RequestSource,

    @ConfigKey("user")
    val user: SyncUser
)

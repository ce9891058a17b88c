package belmetro

import com.orange.labs.smartfamily.config.ConfigKey

/**
 * Represents the sync consent response
 */
internal data class SyncResponse (
    @ConfigKey("synced") var synced: Boolean? = null,
    @ConfigKey("user") var user: ResponseUser? = null
)

/*
 * Describes the user whose consents a SyncRequest carries: identifiers, agent, a ConsentSnapshot
 * under the token key, and optional tcfcs, tcfv and last sync values. Each constructor argument is
 * kept in a private field tagged with a ConfigKey name.
 */
package belmetro

import io.didomi.sdk.DateHelper
import java.util.Date
import com.orange.labs.smartfamily.config.ConfigKey

/**
 * Request model of the user whose consents are synchronized.
 */
internal class SyncUser(
    id: String,
    organizationUserId: String,
    agent: String,
    token: ConsentSnapshot,
    tcfcs: String?,
    tcfv: Int?,
    lastSync: Date?
) {
    @ConfigKey("id")
    private val id: String = id

    @ConfigKey("organization_user_id")
    private val organizationUserId: String = organizationUserId

    @ConfigKey("agent")
    private val agent: String = agent

    @ConfigKey("token")
    private val token: ConsentSnapshot = token

    @ConfigKey("tcfcs")
    private val tcfcs: String? = tcfcs

    @ConfigKey("tcfv")
    private val tcfv: Int? = tcfv

    /**
     * Only a non-null lastSync is passed to DateHelper, so a null date stays null.
     */
    @ConfigKey("last_sync")
    private val lastSync: String? = lastSync?.let { DateHelper.toISOString(it) }
}

/*
 * Bundles everything one sync run needs: the sync configuration, the user's identifiers and dates,
 * API connection details and the four consent statuses, which SyncService turns into a request
 * payload.
 */
package sync

import app.consent.ConsentStatus
import app.sync.SyncConfiguration
import java.util.Date

data class SyncParams(
    val config: SyncConfiguration,
    val organizationUserId: String?,
    val lastSyncDate: Date?,
    val apiBaseURL: String,
    val agent: String,
    val apiKey: String,
    val sdkVersion: String,
    val sourceType: String,
    val domain: String,
    val userId: String,
    val created: Date,
    val updated: Date?,
    val consentPurposes: ConsentStatus,
    val liPurposes: ConsentStatus,
    val consentVendors: ConsentStatus,
    val liVendors: ConsentStatus,
    val tcfcs: String?,
    val tcfv: Int?
)

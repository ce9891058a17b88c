/*
 * Reconciles the local consent state with a server when a sync is due. syncUserStatus checks
 * isSyncNeeded, then calls fetchUserStatus, which turns the callback-based HTTP helper into a
 * suspend call through SyncCallback. Any consents that come back are applied to the Didomi
 * instance, and the consent repository is updated afterwards. startSync runs this on the calling
 * thread, and syncInBackground launches it without waiting.
 */
package sync

import belmetro.ConsentSnapshot
import belmetro.RequestSource
import belmetro.ResponseConsents
import belmetro.SyncRequest
import belmetro.SyncResponse
import belmetro.SyncUser
import app.ui.util.UiLogger
import com.google.gson.Gson
import consent.ResponseListener
import io.didomi.sdk.Didomi
import io.didomi.sdk.k_2
import io.didomi.sdk.a0_2
import io.didomi.sdk.r_2
import io.didomi.sdk.remote.a_2
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.bulb.params.BulbColor
import events.DeviceType2
import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class SyncService(private val httpRequestHelper: a_2, private val consentRepository: k_2, private val eventsRepository: BulbColor, private val sdkInstance: Didomi) {

    companion object {

        /**
         * Both a null and an empty organization user id fail the == true check, so staleness is
         * only evaluated for enabled syncs with a real id.
         */
        fun isSyncNeeded(syncEnabled: Boolean,
                         organizationUserId: String?, syncFrequencyInDays: Int,
                         lastSyncDate: Date?): Boolean {
            return syncEnabled && organizationUserId?.isNotEmpty() == true &&
                    isStale(syncFrequencyInDays, lastSyncDate)
        }

        /**
         * A missing date is always stale; otherwise with frequency 7 a result of 7 or more from
         * r_2.l is stale and 6 is not.
         */
        fun isStale(syncFrequencyInDays: Int, lastSyncDate: Date?): Boolean {
            return lastSyncDate == null ||
                    r_2.l(lastSyncDate) >= syncFrequencyInDays
        }
    }

    /**
     * Every path below resumes the continuation exactly once, and null means there is nothing to
     * apply.
     */
    inner class SyncCallback(private val continuation: Continuation<ResponseConsents?>,
                             private val request: String): ResponseListener {

        override fun onError(response: String?) {
            a0_2.f("Error syncing data from server. Request: $request / Response: $response")
            continuation.resume(null)
        }

        override fun onSuccess(response: String?) {
            try {
                val syncResponse = gson.fromJson(response, SyncResponse::class.java)
                // Consents are used only when the server explicitly reports synced == false; a
                // null body, synced true or a missing user or token all yield null.
                val responseConsents: ResponseConsents? = if (syncResponse?.synced == false) {
                    syncResponse.user?.token?.consents
                } else {
                    null
                }
                continuation.resume(responseConsents)
            } catch (ex: Exception) {
                a0_2.e("Error parsing sync response from server", ex)

                // If we're not able to process the response, continue without it
                continuation.resume(null)
            }
        }
    }

    private val gson = Gson()

    fun startSync(params: SyncParams): Unit = runBlocking {
        syncUserStatus(params)
    }

    suspend fun syncUserStatus(params: SyncParams) {

        if (isSyncNeeded(
                params.config.enabled,
                params.organizationUserId,
                params.config.frequency,
                params.lastSyncDate)) {

            UiLogger.log("Syncing user status from server")

            // Fetch consents from server
            val serverConsents = fetchUserStatus(params)

            UiLogger.log("Received updated user status from server: $serverConsents")

            if (serverConsents != null) {
                // There are updated consents on the server
                sdkInstance.g0(
                    serverConsents.purposes?.enabled?.toSet(),
                    serverConsents.purposes?.disabled?.toSet(),
                    serverConsents.purposesLi?.enabled?.toSet(),
                    serverConsents.purposesLi?.disabled?.toSet(),
                    serverConsents.vendors?.enabled?.toSet(),
                    serverConsents.vendors?.disabled?.toSet(),
                    serverConsents.vendorsLi?.enabled?.toSet(),
                    serverConsents.vendorsLi?.disabled?.toSet(),
                    false
                )

                UiLogger.log("Local user status was updated.")
            } else {
                UiLogger.log("User status is already up to date from server. Doing nothing.")
            }

            // Runs in both branches, so it happens whether or not the server returned anything.
            consentRepository.w(r_2.d())
            consentRepository.v()

            UiLogger.log("Syncing done")
        }

        // Sits outside the isSyncNeeded check, so it runs on every call, even with a null
        // organization user id.
        eventsRepository.g(DeviceType2(params.organizationUserId))
    }

    suspend fun fetchUserStatus(params: SyncParams): ResponseConsents? {

        val consentSnapshot = ConsentSnapshot(
            params.created,
            params.updated,
            params.consentPurposes,
            params.liPurposes,
            params.consentVendors,
            params.liVendors
        )

        val user = SyncUser(
            params.userId,
            params.organizationUserId ?: "",
            params.agent,
            consentSnapshot,
            params.tcfcs,
            params.tcfv,
            params.lastSyncDate
        )

        val requestPayload = gson.toJson(
            SyncRequest(
                RequestSource(
                    params.domain,
                    params.apiKey,
                    params.sdkVersion,
                    params.sourceType
                ), user
            )
        )

        // The payload is handed to the callback only so that error logging can include it.
        return suspendCoroutine { cont ->
            val callback = SyncCallback(cont, requestPayload)
            // The base URL is concatenated directly, so a base ending in "v1/" gives "v1/sync".
            val url = "${params.apiBaseURL}sync"
            httpRequestHelper.n(url, requestPayload, callback, params.config.timeout)
        }
    }

    fun syncInBackground(params: SyncParams) {
        // The returned Job is discarded, so the caller can neither wait for nor cancel this sync.
        GlobalScope.launch {
            syncUserStatus(params)
        }
    }
}

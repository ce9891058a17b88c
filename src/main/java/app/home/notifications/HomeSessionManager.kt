/*
 * Holds the app-wide home session: it fetches the user's homes, makes the first one current, and
 * keeps that home's profile, operator and first member. Selecting a home updates the push service
 * and checks that the device's Firebase token is registered for that member, uploading it when it
 * is missing. init must run first, since every request goes through getServicesProvider.
 */
package app.home.notifications

import androidx.lifecycle.MutableLiveData
import api.client.ApiError
import api.client.ApiResult
import api.client.Result2
import app.ServiceLocator
import com.google.firebase.messaging.FirebaseMessaging
import com.orange.smartlife.client.home.Home
import com.orange.smartlife.client.home.HomeProfile
import com.orange.smartlife.client.home.HomeUserOperator
import com.orange.smartlife.client.home.Member
import logging.Logger2

internal object HomeSessionManager {
    /**
     * Set by init; reading it earlier throws, because a lateinit property is not yet initialised.
     */
    lateinit var getServicesProvider: () -> ServiceLocator

    var currentProfile: HomeProfile? = null
        private set

    /**
     * Holds the last result together with a status, and its LOADING status also serves as the
     * in-flight flag for refreshHomes.
     */
    private val homeListLiveData = MutableLiveData<app.core.Resource<List<Home>>>()

    var userOperator = HomeUserOperator.OFR
        private set

    /**
     * currentMember reads this, so it stays null until a selected home has at least one member.
     */
    val memberLiveData = MutableLiveData<Member?>(null)

    val currentMember: Member?
        get() = memberLiveData.value

    fun init(getServicesProvider: () -> ServiceLocator) {
        this.getServicesProvider = getServicesProvider
    }

    /**
     * Returns at once while a request is pending. Otherwise it marks loading and keeps the
     * previous list, then on success stores the list and selects its first home, and on error
     * stores the service error name with an empty list.
     */
    fun refreshHomes() {
        // Avoid sending new requests if current one is still running
        if (homeListLiveData.value?.status == app.core.Resource.Status.LOADING) {
            return
        }

        // Update live-data to send loading state
        homeListLiveData.value = app.core.Resource.loadingWith(homeListLiveData.value)

        // Request new homes to server
        getServicesProvider().getHubService().getHomes2 { result: Result2<List<Home>> ->
            result.onSuccess { homes: List<Home> ->
                // Update LiveData to send loaded state
                homeListLiveData.value = app.core.Resource.success(homes)
                // Make first received home "current one"
                homes.firstOrNull()?.let { onHomeSelected(it) }
            }
            result.onError { error: ApiError ->
                // Update LiveData to send error state
                homeListLiveData.value = app.core.Resource.error(error.serviceError.name, emptyList<Home>())
            }
        }
    }

    fun sendTestNotification() {
        Logger2.debug("[sendTestNotifForCurrentMember]")
        // Does nothing until a member is selected, and a member whose memberId is null throws.
        currentMember?.let {
            getServicesProvider().getHubService().removeMember(it.memberId!!) { result: ApiResult ->
                result.onSuccess {
                    Logger2.debug("[sendTestNotifForCurrentMember] Test notification sent successfully")
                }
                result.onError { error: ApiError ->
                    Logger2.error("[sendTestNotifForCurrentMember] Failed to send test notification $error")
                }
            }
        }
    }

    /**
     * State is set synchronously before any network work, so currentProfile and userOperator
     * reflect this home as soon as the call returns. A home with no members leaves the previous
     * member and tracking ID in place.
     */
    fun onHomeSelected(home: Home) {
        currentProfile = home.profile
        userOperator = home.userOperator
        getServicesProvider().getPushService().apply {
            // Log home profile to reporting manager
            setProfile(home.profile)

            // Log member tracking ID to reporting manager
            home.members.firstOrNull()?.let {
                memberLiveData.value = it
                setTrackingId(it.trackingId)
                checkTokenUpdate(it)
            }
        }
        // Only the FUT profile triggers the forced fetch.
        if (home.profile == HomeProfile.FUT) {
            Logger2.debug("Force retrieving remote config, as FUT user")
            getServicesProvider().getConnectionProvider().fetchForced()
        }

    }

    /**
     * Re-runs the token check without reselecting a home, and does nothing when no member is set.
     */
    fun checkCurrentMemberToken() {
        // Check if member registered token has changed
        currentMember?.let {
            checkTokenUpdate(it)
        }
    }

    private fun checkTokenUpdate(remoteMember: Member) {
        Logger2.debug("[FirebaseToken] Checking if a token update is needed")
        // The token arrives asynchronously and only success is handled, so a failed token fetch
        // skips the update without any log.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token: String ->
            updateTokenIfChanged(remoteMember, token)
        }
    }

    private fun updateTokenIfChanged(remoteMember: Member, firebaseToken: String) {
        Logger2.info("[FirebaseToken] $firebaseToken")

        // If locally received Firebase token is not available server-side
        if (!remoteMember.notificationTokens.contains(firebaseToken)) {
            Logger2.info("[FirebaseToken] Current token is not know from LS, updating it")

            //         >> send updated token to LS
            getServicesProvider().getHubService().updateMemberToken(
                    remoteMember.memberId!!,
                    firebaseToken
            ) { result: ApiResult ->
                result.onSuccess {
                    Logger2.debug("[FirebaseToken] Token updated successfully")
                }
                result.onError { error: ApiError ->
                    Logger2.error("[FirebaseToken] Failed to send token to server $error")
                }
            }
        }
    }
}

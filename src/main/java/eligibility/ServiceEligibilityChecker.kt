/*
 * Works out the user's eligibility outcome from the session cache and the hub's list of homes. A
 * check either reports NOT_AUTHENTICATED at once, goes straight to fetching homes, or waits for a
 * connection result before doing so. Fetching homes uses only the first home: it sets the HTTP
 * user from that home and selects it in HomeSessionManager when it is activated or suspended. It
 * then maps the home status, or the error, to one EligibilityOutcome.
 */
package eligibility

import app.auth2.ConnectionListener
import app.home.notifications.HomeSessionManager
import com.orange.smartlife.client.ServiceError
import com.orange.smartlife.client.home.HomeStatus

class ServiceEligibilityChecker(
    private val servicesProvider: app.ServiceLocator
) : EligibilityRequester {

    /**
     * An authenticated cache fetches homes now. Without authentication, the override flag decides
     * between failing at once and waiting for the connection listener's result.
     */
    override fun check(callback: EligibilityResultCallback) {
        if (servicesProvider.getCache().isAuthenticated) {
            fetchHomes(callback)
        } else if (!servicesProvider.getCache().isAuthOverride) {
            callback.onOutcome(EligibilityOutcome.NOT_AUTHENTICATED)
        } else {
            servicesProvider.getCache().addConnectionListener(object: ConnectionListener {
                override fun onResult(connected: Boolean) {
                    if (connected) {
                        fetchHomes(callback)
                    } else {
                        callback.onOutcome(EligibilityOutcome.NOT_AUTHENTICATED)
                    }
                }
            })
        }
    }

    private fun fetchHomes(callback: EligibilityResultCallback) {
        // An empty list gives HOME_NOT_FOUND. Otherwise the HTTP user is set from the first home
        // before its status is checked, even when that status then gives NOT_ACTIVATED.
        servicesProvider.getHubService().getHomes2 { result ->
            result.onSuccess {
                if (it.isEmpty()) {
                    callback.onOutcome(EligibilityOutcome.HOME_NOT_FOUND)
                } else {
                    val home = it.first()
                    servicesProvider.getHttp().setUser(home.profile.name, home.liveObjectsHomeId)

                    when (home.homeStatus) {
                        HomeStatus.ACTIVATED -> {
                            HomeSessionManager.onHomeSelected(home)
                            callback.onOutcome(EligibilityOutcome.SUCCESS)
                        }
                        HomeStatus.SUSPENDED -> {
                            HomeSessionManager.onHomeSelected(home)
                            callback.onOutcome(EligibilityOutcome.SUSPENDED)
                        }
                        else -> callback.onOutcome(EligibilityOutcome.NOT_ACTIVATED)
                    }
                }
            }
            result.onError {
                // Only UNAUTHORIZED keeps its own outcome. Every other service error becomes
                // TECHNICAL_ERROR.
                when (it.serviceError) {
                    ServiceError.UNAUTHORIZED -> callback.onOutcome(EligibilityOutcome.UNAUTHORIZED)
                    else -> callback.onOutcome(EligibilityOutcome.TECHNICAL_ERROR)
                }
            }
        }
    }
}

/*
 * Pairs the HTTP method of each home endpoint with its path. These mirror the HomeApi routes with
 * a leading slash. HomeRepository gives each spec to select to pick the service for that call.
 */
package app.home

import com.orange.smartlife.client.ApiSpec

object ApiSpecs {
    val homesSpec = ApiSpec("GET", "/homes")
    val createHomeSpec = ApiSpec("POST", "/homes")
    val updateUsageSpec = ApiSpec("PUT", "/home/members/{memberId}/usage")
    val updateTokensSpec = ApiSpec("POST", "/home/members/{memberId}/tokens")
    val testNotificationSpec = ApiSpec("POST", "/home/members/{memberId}/testnotification")
    private val membersSpec = ApiSpec("GET", "/home/members")
    private val deleteServicesSpec = ApiSpec("DELETE", "/home/services")
    val deleteHomeSpec = ApiSpec("DELETE", "/home")
}

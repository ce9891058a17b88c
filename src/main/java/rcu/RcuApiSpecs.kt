package rcu

import com.orange.smartlife.client.ApiSpec

/**
 * Each spec mirrors one RcuApi call and is passed to select() to choose between the default and
 * slow services.
 */
object RcuApiSpecs {
    val deactivateSpec = ApiSpec(method = "POST", path = "/services/deactivations")
    val reactivateSpec = ApiSpec(method = "POST", path = "/services/reactivations")
    val fetchSpec = ApiSpec(method = "GET", path = "/services/djingorcu")
    val putSpec = ApiSpec(method = "PUT", path = "/services/djingorcu")
}

/*
 * Describes each RcuApi call by HTTP method and path, with each path mirroring its annotation plus
 * a leading slash, for RcuRepository to pass to select.
 */
package rcu

import com.orange.smartlife.client.ApiSpec

object RcuApiSpecs {
    val deactivateSpec = ApiSpec(operation = "POST", path = "/services/deactivations")
    val reactivateSpec = ApiSpec(operation = "POST", path = "/services/reactivations")
    val fetchSpec = ApiSpec(operation = "GET", path = "/services/djingorcu")
    val putSpec = ApiSpec(operation = "PUT", path = "/services/djingorcu")
}

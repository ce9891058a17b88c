/*
 * Gives callers asynchronous access to the Rcu service calls, choosing for each call between two
 * RcuApi clients built against the normal and the slow endpoint URLs. Each public method passes
 * its RcuApiSpecs entry to the inherited select, invokes the chosen client's call, and enqueues it
 * with a logging callback that delivers the outcome to the caller's lambda. The private
 * constructor leaves the companion's create as the only way to build one.
 */
package rcu

import api.client.ApiClient
import api.client.ApiResult
import api.client.HeadersProvider
import logging.Logger2
import api.client.Result2
import api.client.ResultCallback
import api.client.ServiceConfig
import api.client.ServiceEndpointSelector
import api.client.VoidResultCallback
import com.orange.smartlife.client.ApiSpec
import com.orange.smartlife.client.service.RcuOperationParams

class RcuRepository private constructor(
    default: RcuApi,
    slow: RcuApi,
    private val logger: Logger2,
    slowApisConfig: () -> List<ApiSpec>
): ServiceEndpointSelector<RcuApi>(default, slow, slowApisConfig) {

    companion object RcuRepositoryFactory  {
        fun create(
            apiConfig: ServiceConfig,
            logger: Logger2,
            headersProvider: HeadersProvider
        ): RcuRepository {
            // Both services get the same headers provider and secure flag, so the only difference
            // between them is the base URL.
            val default = ApiClient.Factory.createService(
                baseUrl = apiConfig.endpointUrl,
                secure = apiConfig.isSlowEnabled,
                headersProvider = headersProvider,
            )

            val slow = ApiClient.Factory.createService(
                baseUrl = apiConfig.slowEndpointUrl,
                secure = apiConfig.isSlowEnabled,
                headersProvider = headersProvider,
            )

            // The config's slowApisConfig is forwarded as the function itself, not as its current
            // result.
            return RcuRepository(
                default = default.create(RcuApi::class.java),
                slow = slow.create(RcuApi::class.java),
                logger = logger,
                slowApisConfig = apiConfig.slowApisConfig
            )
        }

    }

    /**
     * Returns at once, and onResult runs later, when the enqueued call completes, with the
     * ApiResult built by VoidResultCallback.
     */
    fun deactivate(onResult: (result: ApiResult) -> Unit) {
        select(RcuApiSpecs.deactivateSpec).deactivate().enqueue(
            VoidResultCallback(result = onResult, logger = logger)
        )
    }

    /**
     * Unlike the Void calls, this one parses the response body into RcuOperationParams and hands
     * it over as a Result2 through ResultCallback.
     */
    fun fetchRcuParams(onResult: (result: Result2<RcuOperationParams>) -> Unit) {
        select(RcuApiSpecs.fetchSpec).fetchRcu().enqueue(
            ResultCallback(result = onResult, logger = logger)
        )
    }

    fun updateRcu (
        isActive: Boolean,
        onResult: (result: ApiResult) -> Unit
    ) {
        // Only enabled is set on the body, e.g. updateRcu(false, cb) sends a PUT with params
        // holding enabled = false.
        val rcuParams = RcuOperationParams(enabled = isActive)
        select(RcuApiSpecs.putSpec).putRcu(rcuParams).enqueue(
            VoidResultCallback(result = onResult, logger = logger)
        )
    }

    /**
     * Follows the same pattern as deactivate, but uses the reactivation spec and endpoint.
     */
    fun reactivate(onResult: (result: ApiResult) -> Unit) {
        select(RcuApiSpecs.reactivateSpec).reactivate().enqueue(
            VoidResultCallback(result = onResult, logger = logger)
        )
    }
}

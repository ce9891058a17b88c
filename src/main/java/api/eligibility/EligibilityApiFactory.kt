/*
 * Builds the EligibilityApi from a service config. Two Retrofit services are built, one at
 * endpointUrl and one at slowEndpointUrl, and both go into a private client that extends
 * ServiceEndpointSelector. On each checkEligibility call, the client passes the eligibility spec
 * to select and enqueues getEligibility on the service that select returns. The outcome reaches
 * the caller's onResult through a ResultCallback that also holds the logger.
 */
package api.eligibility

import api.client.ApiClient
import api.client.HeadersProvider
import api.client.Result2
import api.client.ResultCallback
import api.client.ServiceConfig
import api.client.ServiceEndpointSelector
import com.orange.smartlife.client.ApiSpec
import com.orange.smartlife.client.eligibility.GetEligibilityResult
import logging.Logger2

class EligibilityApiFactory private constructor() {

    companion object {
        /**
         * This is the only instance, because the constructor is private.
         */
        val instance = EligibilityApiFactory()
    }

    /**
     * Both clients share the headers provider and differ only in base URL.
     */
    fun create(apiConfig: ServiceConfig, logger: Logger2, headersProvider: HeadersProvider): EligibilityApi {
        val default = ApiClient.createService(apiConfig.endpointUrl, apiConfig.isSlowEnabled, headersProvider)
        val slow = ApiClient.createService(apiConfig.slowEndpointUrl, apiConfig.isSlowEnabled, headersProvider)
        return EligibilityClient(
            default.create(EligibilityService::class.java),
            slow.create(EligibilityService::class.java),
            logger,
            apiConfig.slowApisConfig
        )
    }

    private class EligibilityClient(
        default: EligibilityService,
        slow: EligibilityService,
        private val logger: Logger2,
        slowApis: () -> List<ApiSpec>
    ) : ServiceEndpointSelector<EligibilityService>(default, slow, slowApis), EligibilityApi {

        /**
         * The spec given to select is the same GET /eligibility request that EligibilityService
         * declares.
         */
        override fun checkEligibility(onResult: (Result2<GetEligibilityResult>) -> Unit) {
            select(EligibilitySpecs.eligibilitySpec).getEligibility().enqueue(ResultCallback(onResult, logger))
        }
    }
}

/*
 * Sends the terms-of-service requests over one of two Retrofit clients, a default and a slow one.
 * For each call, the inherited select picks a client from that request's spec. The call is then
 * queued asynchronously, and its result goes back through the callback.
 */
package app.terms

import api.client.ApiClient
import api.client.ApiResult
import api.client.HeadersProvider
import logging.Logger2
import api.client.Result2
import api.client.ResultCallback
import api.client.ServiceConfig
import api.client.ServiceEndpointSelector
import api.client.VoidResultCallback
import app.home.addHomeUserAdapter
import com.orange.smartlife.client.ApiSpec
import com.orange.smartlife.client.cgu.CGU
import json.createConverterFactory
import json.defaultMoshiBuilder

class TermsRepository private constructor(
        default: TermsService,
        slow: TermsService,
        private val logger: Logger2,
        slowApis: () -> List<ApiSpec>
) : ServiceEndpointSelector<TermsService>(default, slow, slowApis), TermsCallbacks {

    companion object {

        /**
         * Both clients share one Moshi instance that also knows the home user adapter, so they
         * parse responses the same way.
         */
        fun create2(apiConfig: ServiceConfig, logger: Logger2, headersBuilder: HeadersProvider): TermsRepository {


            val moshi = defaultMoshiBuilder().addHomeUserAdapter().build()
            val default = ApiClient.Factory.createService(
                apiConfig.endpointUrl, secure = apiConfig.isSlowEnabled, headersBuilder, createConverterFactory(moshi))
            // The slow client uses the slow endpoint URL, and the slow API list is handed to the
            // selector to guide its choice.
            val slow = ApiClient.Factory.createService(apiConfig.slowEndpointUrl, secure = apiConfig.isSlowEnabled, headersBuilder, createConverterFactory(moshi))

            // Each client is turned into a TermsService implementation before being wrapped.
            return TermsRepository(default.create(TermsService::class.java), slow.create(TermsService::class.java), logger, apiConfig.slowApisConfig)

        }
    }


    override fun fetchStatus(onResult: (Result2<CGU>) -> Unit) {
        // The call runs on Retrofit's queue, and ResultCallback wraps the parsed CGU body, with
        // the logger, into a Result2.
        select(TermsSpecs.statusSpec).getStatus().enqueue(ResultCallback(onResult, logger))
    }

    override fun acceptTerms(onResult: (ApiResult) -> Unit) {
        // There is no response body, so VoidResultCallback reports only success or failure as an
        // ApiResult.
        select(TermsSpecs.acceptSpec).acceptTerms().enqueue(VoidResultCallback(onResult, logger))
    }

    override fun fetchMandatoryStatus(onResult: (Result2<CGU>) -> Unit) {
        // This is the same request as fetchStatus, but it has its own spec, so the selector can
        // route it on its own.
        select(TermsSpecs.mandatoryStatusSpec).getMandatoryStatus().enqueue(ResultCallback(onResult, logger))
    }

    override fun revokeTerms(onResult: (ApiResult) -> Unit) {
        select(TermsSpecs.revokeSpec).revokeTerms().enqueue(VoidResultCallback(onResult, logger))
    }


}

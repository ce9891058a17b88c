/*
 * Wraps HomeApi so each home request goes through an endpoint choice, then runs asynchronously.
 * The factory builds two Retrofit proxies, one for the normal endpoint URL and one for the slow
 * one. It hands both to ServiceEndpointSelector with the config's slow-API list. Each public
 * method asks select for the HomeApi matching its ApiSpec, enqueues the call and passes a callback
 * adapter. That adapter reports the outcome to onResult and logs through the shared logger.
 */
package app.home

import api.client.ApiClient
import api.client.ApiResult
import api.client.ErrorCallback
import api.client.HeadersProvider
import logging.Logger2
import api.client.Result2
import api.client.ResultCallback
import api.client.ResultWithBody
import api.client.ServiceConfig
import api.client.ServiceEndpointSelector
import api.client.VoidResultCallback
import com.orange.smartlife.client.ApiSpec
import com.orange.smartlife.client.home.Home
import com.orange.smartlife.client.home.HomeCreationApiError
import com.orange.smartlife.client.home.HomeCreationParams
import com.orange.smartlife.client.home.UpdateTokenParams
import json.createConverterFactory
import json.defaultMoshiBuilder

class HomeRepository private constructor(defaultApi: HomeApi,
                                         slowApi: HomeApi,
                                         private val logger: Logger2,
                                         slowApis: () -> List<ApiSpec>
): ServiceEndpointSelector<HomeApi>(defaultApi, slowApi, slowApis) {

    companion object HomeRepositoryFactory {

        /**
         * Both services share the headers provider and a Moshi instance that can read home users.
         * They differ only in base URL, so the selected endpoint is the one thing that changes per
         * call.
         */
        fun create(apiConfig: ServiceConfig, logger: Logger2, headersBuilder: HeadersProvider): HomeRepository {

            val moshi = defaultMoshiBuilder()
                .addHomeUserAdapter()
                .build()

            val retrofit = ApiClient.createService(apiConfig.endpointUrl, apiConfig.isSlowEnabled, headersBuilder, moshi.createConverterFactory())
            val slowRetrofit = ApiClient.createService(apiConfig.slowEndpointUrl, apiConfig.isSlowEnabled, headersBuilder, moshi.createConverterFactory())

            // slowApisConfig is passed as a function, so the superclass can read the slow-API list
            // when it selects rather than once here.
            return HomeRepository(retrofit.create(HomeApi::class.java), slowRetrofit.create(HomeApi::class.java), logger, apiConfig.slowApisConfig)
        }
    }

    fun createHome(params: HomeCreationParams, onResult: (result: ResultWithBody<Home, HomeCreationApiError>) -> Unit) {
        // ErrorCallback gets HomeCreationApiError's class, so a failed creation can report that
        // typed error next to a Home on success.
        select(ApiSpecs.createHomeSpec).createHome(params).enqueue(ErrorCallback(onResult, logger, HomeCreationApiError::class.java))
    }

    fun deleteHome(onResult: (result: ApiResult) -> Unit) {
        // These endpoints return no body, so VoidResultCallback reports only an ApiResult.
        // onResult is called when the enqueued request completes, not before this method returns.
        select(ApiSpecs.deleteHomeSpec).deleteHome().enqueue(VoidResultCallback(onResult, logger))
    }

    fun getHomes(onResult: (result: Result2<List<Home>>) -> Unit) {
        select(ApiSpecs.homesSpec).getHomes().enqueue(ResultCallback(onResult, logger))
    }

    fun sendTestNotification(memberId: String, onResult: (result: ApiResult) -> Unit) {
        select(ApiSpecs.testNotificationSpec).sendTestNotification(memberId).enqueue(VoidResultCallback(onResult, logger))
    }

    fun updateUsage(memberId: String, onResult: (result: ApiResult) -> Unit) {
        select(ApiSpecs.updateUsageSpec).updateUsage(memberId).enqueue(VoidResultCallback(onResult, logger))
    }

    fun updateTokens(memberId: String, params: UpdateTokenParams, onResult: (result: ApiResult) -> Unit) {
        select(ApiSpecs.updateTokensSpec).updateTokens(memberId, params).enqueue(VoidResultCallback(onResult, logger))
    }
}

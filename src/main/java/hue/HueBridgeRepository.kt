/*
 * Implements HueBridgeService over two Retrofit clients of HueBridgeApi, one for each configured
 * base URL. Each call first passes its route's ApiSpec to the inherited select to pick a client.
 * It then enqueues the request asynchronously and reports the outcome to onResult through
 * VoidResultCallback. Instances come only from Factory.create, which builds both clients from a
 * ServiceConfig and the shared headers provider.
 */
package hue

import api.client.ApiClient
import api.client.ApiResult
import api.client.HeadersProvider
import logging.Logger2
import api.client.ServiceConfig
import api.client.ServiceEndpointSelector
import api.client.VoidResultCallback
import com.orange.smartlife.client.ApiSpec
import hue.HueBridgeEndpoints.checkSpec
import hue.HueBridgeEndpoints.startPairingSpec

class HueBridgeRepository private constructor(defaultApi: HueBridgeApi,
                                              slowApi: HueBridgeApi,
                                              private val logger: Logger2,
                                              slowApisConfig: () -> List<ApiSpec>) :
        ServiceEndpointSelector<HueBridgeApi>(defaultApi, slowApi, slowApisConfig),
        HueBridgeService {

    override fun startPairing(onResult: ((ApiResult) -> Unit)) {
        // The spec given to select must match the @POST path in HueBridgeApi, or the choice of
        // client is made for a different route.
        val api = select(startPairingSpec)
        val ea = api.startPairing()
        // enqueue returns at once, and onResult runs later inside VoidResultCallback, which also
        // receives the logger.
        ea.enqueue(VoidResultCallback(onResult, logger))

    }

    override fun checkPairing(onResult: ((ApiResult) -> Unit)) {
        val api = select(checkSpec)
        val ea = api.checkPairing()
        ea.enqueue(VoidResultCallback(onResult, logger))
    }

    companion object Factory {
        fun create(apiConfig: ServiceConfig,
                   logger: Logger2,
                   headersBuilder: HeadersProvider): HueBridgeRepository {
            val defaultEndpoint = apiConfig.endpointUrl
            val slowEndpoint = apiConfig.slowEndpointUrl
            // The isSlowEnabled flag is given to createService for both the default and the slow
            // client.
            val enableWireMock = apiConfig.isSlowEnabled
            val defaultApi = with(ApiClient) {
                createService(defaultEndpoint, enableWireMock, headersBuilder).create(HueBridgeApi::class.java)
            }
            val slowApi = with(ApiClient) {
                createService(slowEndpoint, enableWireMock, headersBuilder).create(HueBridgeApi::class.java)
            }
            // slowApisConfig is handed on as the function itself, not as a list read here.
            return HueBridgeRepository(defaultApi, slowApi, logger, apiConfig.slowApisConfig)
        }
    }

}

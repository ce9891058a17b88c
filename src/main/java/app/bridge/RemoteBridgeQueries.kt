/*
 * Serves both bridge queries through a HueBridgeService: status starts pairing and details checks
 * pairing, each passing onResult straight through.
 */
package app.bridge

import api.client.ApiResult
import api.client.HeadersProvider
import api.client.ServiceConfig
import app.core.LogcatLogger
import hue.HueBridgeRepository
import hue.HueBridgeService

class RemoteBridgeQueries(private val hueBridgeApi: HueBridgeService) : BridgeQueries {
    override fun queryStatus(onResult : (result : ApiResult) -> Unit) {
        hueBridgeApi.startPairing(onResult)
    }

    override fun queryDetails(onResult : (result : ApiResult) -> Unit) {
        hueBridgeApi.checkPairing(onResult)
    }

    /**
     * Builds the service with HueBridgeRepository.create, passing the config, LogcatLogger and the
     * auth headers.
     */
    constructor(apiConfig: ServiceConfig, authHeaders : HeadersProvider) : this(
        HueBridgeRepository.create(
            apiConfig,
            LogcatLogger,
            authHeaders,
        )
    )
}

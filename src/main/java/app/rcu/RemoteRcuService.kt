/*
 * Forwards each RcuService call to an RcuRepository. The secondary constructor builds that
 * repository from the service config, Logcat logging and the auth headers. checkAvailability maps
 * to reactivate, checkReachability to deactivate, and requestStatus to updateRcu with the given
 * enabled flag.
 */
package app.rcu

import api.client.ApiResult
import api.client.HeadersProvider
import api.client.Result2
import api.client.ServiceConfig
import app.core.LogcatLogger
import com.orange.smartlife.client.service.RcuOperationParams
import rcu.RcuRepository

/**
 * The primary constructor takes the repository itself, so a prebuilt repository can be supplied
 * instead of one built from config.
 */
class RemoteRcuService(private val serviceApi: RcuRepository) : RcuService {

    constructor(apiConfig: ServiceConfig, authHeaders: HeadersProvider): this(serviceApi = RcuRepository.create(
        apiConfig = apiConfig,
        logger = LogcatLogger,
        headersProvider = authHeaders
    ))

    override fun fetchOperation(onResult: (result: Result2<RcuOperationParams>) -> Unit) =
         serviceApi.fetchRcuParams(onResult)

    override fun requestStatus(enabled: Boolean, onResult: (result: ApiResult) -> Unit) =
        serviceApi.updateRcu(enabled, onResult)

    override fun checkAvailability(
        onResult: (result: ApiResult) -> Unit
    ) = serviceApi.reactivate(onResult)

    override fun checkReachability(onResult: (result: ApiResult) -> Unit) = serviceApi.deactivate(onResult)
}

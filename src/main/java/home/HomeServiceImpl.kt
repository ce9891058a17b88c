/*
 * Implements HomeService by forwarding each call and its callback to a HomeRepository. The
 * secondary constructor builds that repository from a service config and a headers provider and
 * logs to Logcat.
 */
package home

import api.client.ApiResult
import api.client.HeadersProvider
import api.client.Result2
import api.client.ResultWithBody
import api.client.ServiceConfig
import com.orange.smartlife.client.home.Home
import com.orange.smartlife.client.home.HomeCreationApiError
import com.orange.smartlife.client.home.HomeCreationParams
import com.orange.smartlife.client.home.UpdateTokenParams
import app.core.LogcatLogger
import logging.Logger2
import app.home.HomeRepository

class HomeServiceImpl(private val api: HomeRepository) : HomeService {

    override fun getHomes2(onResult: (Result2<List<Home>>) -> Unit) {
        api.getHomes(onResult)
    }

    override fun updateMemberToken(memberId: String, token: String, onResult: (ApiResult) -> Unit) {
        // The raw token is wrapped in UpdateTokenParams before it is handed to the repository.
        api.updateTokens(memberId, UpdateTokenParams(token), onResult)
    }

    override fun syncUsage(onResult: (ApiResult) -> Unit) {
        api.deleteHome(onResult)
    }

    override fun removeMember(memberId: String, onResult: (ApiResult) -> Unit) {
        api.sendTestNotification(memberId, onResult)
    }

    override fun trackUsage(id: String?, onResult: (ApiResult) -> Unit) {
        // A null id only logs a warning: the repository is not called and onResult is never
        // invoked, so a caller waiting on the callback gets no answer.
        id?.let { api.updateUsage(it, onResult) }
            ?: Logger2.warn("do not track usage for null ids")
    }

    override fun createHome(
        params: HomeCreationParams,
        onResult: (ResultWithBody<Home, HomeCreationApiError>) -> Unit
    ) {
        api.createHome(params, onResult)
    }

    constructor(apiConfig: ServiceConfig, headerBuilder: HeadersProvider) :
            this(HomeRepository.create(apiConfig, LogcatLogger, headerBuilder))
}

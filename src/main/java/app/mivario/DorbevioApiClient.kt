/*
 * Implements DorbevioService by sending each call to one of two Retrofit interfaces, the default
 * one or the slow one. For each operation, select from the ServiceEndpointSelector base is given
 * that operation's spec from DorbevioApiSpecs.specs and returns the interface to use. Each method
 * then builds the call from its arguments and enqueues it with a callback that turns the response
 * into the result type passed to onResult. getStatus is the one method that sends no request. The
 * Factory builds both services with the same headers provider and a Moshi converter extended by
 * withDorbeVioSupport.
 */
package app.mivario

import api.client.ApiClient
import api.client.ApiResultWithBody
import api.client.ErrorCallback
import api.client.ErrorVoidCallback
import api.client.HeadersProvider
import logging.Logger2
import api.client.Result2
import api.client.ResultCallback
import api.client.ResultWithBody
import api.client.ServiceConfig
import api.client.ServiceEndpointSelector
import app.automation.rules.DorbevioCatalog
import com.orange.smartlife.client.ApiSpec
import com.orange.smartlife.client.dorbevio.RequestedDorbevioUserConfig
import com.orange.smartlife.client.dorbevio.DorbevioApiError
import com.orange.smartlife.client.dorbevio.DorbevioType
import com.orange.smartlife.client.dorbevio.DorbevioUserConfig
import com.orange.smartlife.client.dorbevio.DorbevioUserConfigId
import com.orange.smartlife.client.dorbevio.DorbevioVersion
import json.createConverterFactory
import json.defaultMoshiBuilder

/**
 * The constructor is private, so instances come only from Factory.create. Both Retrofit interfaces
 * and the slowApis provider go to the base class, and this class keeps only the logger for its
 * callbacks.
 */
class DorbevioApiClient private constructor(
    defaultApi: DorbevioApiRetrofit,
    slowApi: DorbevioApiRetrofit,
    private val logger: Logger2,
    slowApis: () -> List<ApiSpec>
) : ServiceEndpointSelector<DorbevioApiRetrofit>(defaultApi, slowApi, slowApis),
    DorbevioService {

    /**
     * The call is enqueued, so this returns at once and the Result2 built by ResultCallback
     * reaches onResult later.
     */
    override fun getUserConfig(dorbevioUserConfigId: String, onResult: (Result2<DorbevioUserConfig>) -> Unit) {
        select(DorbevioApiSpecs.specs.getUserConfig())
            .getUserConfig(dorbevioUserConfigId)
            .enqueue(ResultCallback(onResult, logger))
    }

    override fun deleteUserConfig(dorbevioUserConfigId: String, onResult: (ApiResultWithBody<DorbevioApiError>) -> Unit) {
        // ErrorVoidCallback expects no success body and parses error responses as
        // DorbevioApiError.
        select(DorbevioApiSpecs.specs.deleteUserConfig())
            .deleteUserConfig(dorbevioUserConfigId)
            .enqueue(ErrorVoidCallback(onResult, logger, DorbevioApiError::class.java))
    }

    /**
     * Makes no request. onResult runs synchronously on the caller's thread with
     * DorbevioCatalog.default, before this returns.
     */
    override fun getStatus(onResult: (Result2<DorbevioCatalog>) -> Unit) {
        onResult(Result2.Success(DorbevioCatalog.default()))
    }

    /**
     * Reset follows the same pattern as delete, but its endpoint comes from its own spec, so the
     * two operations can be routed differently.
     */
    override fun resetUserConfig(dorbevioUserConfigId: String, onResult: (ApiResultWithBody<DorbevioApiError>) -> Unit) {
        select(DorbevioApiSpecs.specs.resetUserConfig())
            .resetUserConfig(dorbevioUserConfigId)
            .enqueue(ErrorVoidCallback(onResult, logger, DorbevioApiError::class.java))
    }

    /**
     * Both filters are nullable and are passed to the Retrofit call exactly as given.
     */
    override fun listUserConfigs(dorbevioUserName: String?, dorbevioType: DorbevioType?, onResult: (Result2<List<DorbevioUserConfig>>) -> Unit) {
        select(DorbevioApiSpecs.specs.listUserConfigs())
            .listUserConfigs(dorbevioUserName, dorbevioType)
            .enqueue(ResultCallback(onResult, logger))
    }

    override fun updateUserConfig(dorbevioUserConfigId: String, requestedDorbevioUserConfig: RequestedDorbevioUserConfig, onResult: (ResultWithBody<DorbevioVersion, DorbevioApiError>) -> Unit) {
        // ErrorCallback carries a typed success body, a DorbevioVersion here, as well as a
        // DorbevioApiError on failure.
        select(DorbevioApiSpecs.specs.updateUserConfig())
            .updateUserConfig(dorbevioUserConfigId, requestedDorbevioUserConfig)
            .enqueue(ErrorCallback(onResult, logger, DorbevioApiError::class.java))
    }

    /**
     * enabled is sent as given, so this one call both enables and disables a config.
     */
    override fun setUserConfigEnabled(dorbevioUserConfigId: String, enabled: Boolean, onResult: (ApiResultWithBody<DorbevioApiError>) -> Unit) {
        select(DorbevioApiSpecs.specs.setUserConfigEnabled())
            .setUserConfigEnabled(dorbevioUserConfigId, enabled)
            .enqueue(ErrorVoidCallback(onResult, logger, DorbevioApiError::class.java))
    }

    /**
     * On success, ErrorCallback hands back the DorbevioUserConfigId of the new config.
     */
    override fun createUserConfig(requestedDorbevioUserConfig: RequestedDorbevioUserConfig, onResult: (ResultWithBody<DorbevioUserConfigId, DorbevioApiError>) -> Unit) {
        select(DorbevioApiSpecs.specs.createUserConfig())
            .createUserConfig(requestedDorbevioUserConfig)
            .enqueue(ErrorCallback(onResult, logger, DorbevioApiError::class.java))
    }

    companion object Factory {
        /**
         * Both services share the headers provider and the isSlowEnabled flag and differ only in
         * their URL. Each gets its own converter built by withDorbeVioSupport, so block types are
         * decoded the same way on either endpoint.
         */
        fun create(apiConfig: ServiceConfig, logger: Logger2, headersBuilder: HeadersProvider): DorbevioApiClient {
            val retrofit = ApiClient.Factory.createService(
                apiConfig.endpointUrl,
                apiConfig.isSlowEnabled,
                headersBuilder,
                (defaultMoshiBuilder().withDorbeVioSupport()).build().createConverterFactory()
            )
            val slowRetrofit = ApiClient.Factory.createService(
                apiConfig.slowEndpointUrl,
                apiConfig.isSlowEnabled,
                headersBuilder,
                (defaultMoshiBuilder().withDorbeVioSupport()).build().createConverterFactory()
            )
            // slowApisConfig is handed over as a function, not as a list, so the base class gets a
            // provider it can call rather than a list fixed at creation.
            return DorbevioApiClient(
                retrofit.create(DorbevioApiRetrofit::class.java),
                slowRetrofit.create(DorbevioApiRetrofit::class.java), logger, apiConfig.slowApisConfig
            )
        }
    }
}

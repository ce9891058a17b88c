/*
 * Implements VersionChecker over a Retrofit VersionApi. Factory.create builds the service from a
 * base URL and verbosity flag, and checkVersion enqueues the request with a ResultCallback
 * wrapping onResult and the logger.
 */
package version.api

import api.client.ApiClient
import api.client.Result2
import logging.Logger2
import api.client.ResultCallback
import com.orange.smartlife.client.version.ApiVersionStatus

/**
 * The private constructor means instances come only from Factory.create.
 */
class VersionCheckClient private constructor(private val api: VersionApi, private val logger: Logger2) :
    ApiClient(),
    VersionChecker {

    override fun checkVersion(
        appVersion: String,
        osName: String,
        osVersion: String,
        onResult: (Result2<ApiVersionStatus>) -> Unit
    ) =
        api.fetchVersion(appVersion, osName, osVersion).enqueue(ResultCallback(onResult, logger))

    companion object Factory {
        fun create(baseUrl: String, verbose: Boolean, logger: Logger2): VersionCheckClient {
            val api = createService(baseUrl, verbose).create(VersionApi::class.java)
            return VersionCheckClient(api, logger)
        }
    }
}

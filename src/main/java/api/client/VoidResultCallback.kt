/*
 * Reports the outcome of a Retrofit call that returns no body as an ApiResult. Network failures
 * and non-2xx responses become Failure with an ApiError from ServiceErrorMapper, and any 2xx
 * response becomes Completed.
 */
package api.client

import logging.Logger2

import kotlin.Unit

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class VoidResultCallback(
    private val result: (ApiResult) -> Unit,
    private val logger: Logger2
) : Callback<Void> {

    override fun onFailure(call: Call<Void>, t: Throwable) {
        logger.log("Unable to perform network call", error = t)
        result(ApiResult.Failure(ServiceErrorMapper.networkError(t)))
    }

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        if (!response.isSuccessful) {
            // Example: a 503 maps to SERVICE_UNAVAILABLE, while 502 has its own BAD_GATEWAY.
            val apiError = ServiceErrorMapper.mapResponse(response, logger)
            logger.log("Network call response in failure", error = apiError.error)
            result(ApiResult.Failure(apiError))
            return
        }

        result(ApiResult.Completed)
    }
}

/*
 * Turns a Retrofit callback into a single Result2 given to the result function. It uses
 * ServiceErrorMapper, so failures carry the raw error text and a status-based ServiceError but no
 * parsed error body.
 */
package api.client

import logging.Logger2

import kotlin.Unit

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ResultCallback<T>(
    private val result: (Result2<T>) -> Unit,
    private val logger: Logger2
) : Callback<T> {

    override fun onFailure(call: Call<T>, t: Throwable) {
        logger.log("Unable to perform network call", error = t)
        result(Result2.Failure(ServiceErrorMapper.networkError(t)))
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        // Example: a 404 gives Failure with NOT_FOUND and the error body text as the message.
        if (!response.isSuccessful) {
            val apiError = ServiceErrorMapper.mapResponse(response, logger)
            logger.log("Network call response in failure", error = apiError.error)
            result(Result2.Failure(apiError))
            return
        }

        result(Result2.Success(response.body()!!)) // Retrofit successfull response.
    }
}

/*
 * Handles Retrofit calls that return no body, passing an ApiResultWithBody to the result function.
 * A transport failure becomes a network error, a non-2xx response becomes an error with its body
 * parsed as errorClass, and a success becomes Completed.
 */
package api.client

import logging.Logger2

import kotlin.Unit

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback to handle Retrofit results.
 * Parse the body of error.
 */
internal class ErrorVoidCallback<out E>(
    private val result: (ApiResultWithBody<E>) -> Unit,
    private val logger: Logger2,
    private val errorClass: Class<E>
) : Callback<Void> {

    override fun onFailure(call: Call<Void>, t: Throwable) {
        logger.log("Unable to perform network call", error = t)
        result(ApiResultWithBody.Failure(ErrorHandler.networkError(t)))
    }

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        if (!response.isSuccessful) {
            val apiError = ErrorHandler.errorWithBody(response, errorClass, logger)
            logger.log("Network call response in failure", error = apiError.error)
            result(ApiResultWithBody.Failure(apiError))
            return
        }

        // Any 2xx response completes without reading a body.
        result(ApiResultWithBody.Completed()) // Retrofit successful response.
    }

}

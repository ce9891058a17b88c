/*
 * Turns a Retrofit callback for a call with a typed body into one ResultWithBody passed to the
 * result function. Transport failures become network errors, non-2xx responses become errors
 * carrying an error body parsed as errorClass, and successes carry the response body.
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
internal class ErrorCallback<T : Any, out E>(
    private val result: (ResultWithBody<T, E>) -> Unit,
    private val logger: Logger2,
    private val errorClass: Class<E>
) : Callback<T> {

    override fun onFailure(call: Call<T>, t: Throwable) {
        logger.log("Unable to perform network call", error = t)
        result(ResultWithBody.Failure(ErrorHandler.networkError(t)))
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        // Non-2xx codes count as failure, and ErrorHandler parses and maps the error body.
        if (!response.isSuccessful) {
            val apiError = ErrorHandler.errorWithBody(response, errorClass, logger)
            logger.log("Network call response in failure", error = apiError.error)
            result(ResultWithBody.Failure(apiError))
            return
        }

        result(ResultWithBody.Success(response.body()!!)) // Retrofit successfull response.
    }

}

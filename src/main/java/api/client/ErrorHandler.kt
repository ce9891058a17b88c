/*
 * Builds error values for callbacks whose error bodies have a known class. Each pairs the raw
 * error text and a status-based ServiceError with a body parsed through Retrofit's own response
 * body converters.
 */
package api.client

import logging.Logger2

import com.orange.smartlife.client.ServiceError

import okhttp3.ResponseBody.Companion.asResponseBody
import retrofit2.Response
import retrofit2.Retrofit

internal object ErrorHandler {

    /**
     * Must be assigned before errorWithBody runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var retrofit: Retrofit

    fun <E> networkError(error: Throwable): ApiErrorWithBody<E> =
        ApiErrorWithBody(error, ServiceError.NETWORK_ERROR, null)

    fun <E> errorWithBody(response: Response<*>,
                          errorClass: Class<E>,
                          logger: Logger2
    ): ApiErrorWithBody<E> {
        val converter = retrofit.responseBodyConverter<E>(errorClass, arrayOf())

        var errorBody: E? = null

        if (response.errorBody() != null) {
            try {
                // Converted from a peek, so the body is still there for its message below.
                errorBody = converter.convert(response.errorBody()!!.run { source().peek().asResponseBody(contentType(), contentLength()) })
            } catch (t: Throwable) {
                // A body that fails to parse is only logged, and the error is still returned with
                // a null body.
                logger.log("cannot parse response error body : $t, response='$response'")
            }
        }

        return ApiErrorWithBody(
            ServiceErrorMapper.errorBody(response, logger),
            ServiceErrorMapper.fromStatusCode(response.code()),
            errorBody
        )
    }
}

package api.client

import logging.Logger2

import com.orange.smartlife.client.ServiceError

import retrofit2.Response

/**
 * Service error mapper.
 */
object ServiceErrorMapper {

    /**
     * Wrap a failure to reach the service as a network error.
     *
     * @param error  failure raised by the Retrofit call
     *
     * @return a service error
     */
    fun networkError(error: Throwable): ApiError =
        ApiError(error, ServiceError.NETWORK_ERROR)

    /**
     * The message comes from the error body and the error kind from the status code.
     */
    fun mapResponse(response: Response<*>, logger: Logger2): ApiError {
        return ApiError(errorBody(response, logger), fromStatusCode(response.code()))
    }

    /**
     * Get the error from the body of the response of the Retrofit call.
     *
     * @param response  Retrofit RawCall response
     * @return error linked to the response of the call
     */
    fun errorBody(response: Response<*>, logger: Logger2): Throwable {
        // Kept when there is no error body or reading it fails.
        var message = "Unknown error"

        if (response.errorBody() != null) {
            try {
                message = response.errorBody()!!.string()
            } catch (t: Throwable) {
                logger.log("cannot serialize response error body : $t, response='$response'")
            }
        }

        return Throwable(message)
    }

    /**
     * Get the error from the HTTP status code.
     *
     * @param statusCode  HTTP status code
     * @return error linked to the HTTP status code
     */
    fun fromStatusCode(statusCode: Int): ServiceError = when {
        // 401 and 403 both map to UNAUTHORIZED.
        statusCode == 401 || statusCode == 403 -> ServiceError.UNAUTHORIZED
        statusCode == 400 -> ServiceError.INVALID_INPUT
        statusCode == 404 -> ServiceError.NOT_FOUND
        statusCode == 409 -> ServiceError.CONFLICT
        // Checked before the 500..599 range, or 502 would map to SERVICE_UNAVAILABLE.
        statusCode == 502 -> ServiceError.BAD_GATEWAY
        statusCode == 422 -> ServiceError.UNPROCESSABLE_ENTITY
        // For example, 503 gives SERVICE_UNAVAILABLE, while an unlisted 4xx such as 429 gives
        // UNKNOWN.
        statusCode in 500..599 -> ServiceError.SERVICE_UNAVAILABLE
        else -> ServiceError.UNKNOWN
    }
}

/*
 * Turns a client ServiceError into the app's ErrorCause, renaming where the two sets differ, such
 * as NETWORK_ERROR to NO_NETWORK and CONFLICT to LIVEBOX_ALREADY_ACTIVATED.
 */
package app.errorui

import com.orange.labs.smartfamily.error.ErrorCause
import com.orange.smartlife.client.ServiceError

/**
 * Use this to translate a [ServiceError] to an [ErrorCause].
 */
object ServiceErrorMapper {

    fun toErrorCause(serviceError: ServiceError): ErrorCause =
            when (serviceError) {
                // INVALID_INPUT gets the same UNKNOWN cause as any unlisted error.
                ServiceError.INVALID_INPUT -> ErrorCause.UNKNOWN
                ServiceError.SERVICE_UNAVAILABLE -> ErrorCause.SERVICE_UNAVAILABLE
                ServiceError.NETWORK_ERROR -> ErrorCause.NO_NETWORK
                ServiceError.UNAUTHORIZED -> ErrorCause.UNAUTHORIZED
                ServiceError.CONFLICT -> ErrorCause.LIVEBOX_ALREADY_ACTIVATED
                ServiceError.BAD_GATEWAY -> ErrorCause.BAD_GATEWAY
                else -> ErrorCause.UNKNOWN
            }
}

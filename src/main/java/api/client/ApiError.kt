/*
 * Pairs a caught Throwable with its associated ServiceError value.
 */
package api.client

import com.orange.smartlife.client.ServiceError

data class ApiError(val error: Throwable, val serviceError: ServiceError)

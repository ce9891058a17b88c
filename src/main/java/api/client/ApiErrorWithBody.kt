/*
 * Like ApiError, plus a nullable error body of caller-chosen type E.
 */
package api.client

import com.orange.smartlife.client.ServiceError

data class ApiErrorWithBody<E>(
    val error: Throwable,
    val serviceError: ServiceError,
    val errorBody: E?
)

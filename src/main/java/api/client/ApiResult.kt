/*
 * Outcome of a call without a value: Completed runs only onSuccess callbacks, Failure only onError
 * ones.
 */
package api.client

sealed class ApiResult {
    object Completed : ApiResult() {
        override fun onSuccess(callback: () -> Unit) = callback.invoke()
    }

    data class Failure(private val apiError: ApiError) : ApiResult() {
        override fun onError(callback: (ApiError) -> Unit) = callback.invoke(apiError)
    }

    /**
     * The default no-ops let callers register both handlers without checking the subtype.
     */
    open fun onSuccess(callback: () -> Unit) {}
    open fun onError(callback: (ApiError) -> Unit) {}
}

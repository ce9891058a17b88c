/*
 * Outcome of a call returning a value: Success passes its value to onSuccess and Failure its
 * ApiError to onError, while every other pairing does nothing.
 */
package api.client

/**
 * Covariant in T, so Failure<Nothing> fits any Result2<T>.
 */
sealed class Result2<out T> {
    /**
     * The result is private and reachable only through onSuccess.
     */
    data class Success<out T>(private val result: T) : Result2<T>() {
        override fun onSuccess(callback: (T) -> Unit) {
            callback.invoke(result)
        }
    }

    data class Failure<out T>(private val apiError: ApiError) : Result2<T>() {
        override fun onError(callback: (ApiError) -> Unit) {
            callback.invoke(apiError)
        }
    }

    open fun onSuccess(callback: (T) -> Unit) {}
    open fun onError(callback: (ApiError) -> Unit) {}
}

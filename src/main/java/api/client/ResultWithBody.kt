/*
 * Like Result2, but failures carry ApiErrorWithBody<E>; E is invariant, so the error-body type
 * must match the caller's exactly.
 */
package api.client

sealed class ResultWithBody<out T, E> {
    data class Success<out T, E>(private val result: T) : ResultWithBody<T, E>() {
        override fun onSuccess(callback: (T) -> Unit) {
            callback.invoke(result)
        }
    }

    /**
     * Covariant only in T, so a Failure<Nothing, E> is usable as any ResultWithBody<T, E>.
     */
    data class Failure<out T, E>(private val apiError: ApiErrorWithBody<E>) :
        ResultWithBody<T, E>() {
        override fun onError(callback: (ApiErrorWithBody<E>) -> Unit) {
            callback.invoke(apiError)
        }
    }

    open fun onSuccess(callback: (T) -> Unit) {}
    open fun onError(callback: (ApiErrorWithBody<E>) -> Unit) {}
}

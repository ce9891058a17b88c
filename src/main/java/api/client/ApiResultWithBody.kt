/*
 * Same as ApiResult, except that failures carry ApiErrorWithBody<E> with an optional typed error
 * body.
 */
package api.client

sealed class ApiResultWithBody<E> {

    /**
     * A plain class, not an object, so each instance is distinct and equality is by identity.
     */
    class Completed<E> : ApiResultWithBody<E>() {
        override fun onSuccess(callback: () -> Unit) = callback.invoke()
    }

    /**
     * Only Failure invokes onError; Completed ignores it.
     */
    data class Failure<E>(private val apiError: ApiErrorWithBody<E>) : ApiResultWithBody<E>() {
        override fun onError(callback: (ApiErrorWithBody<E>) -> Unit) = callback.invoke(apiError)
    }

    open fun onSuccess(callback: () -> Unit) {}
    open fun onError(callback: (ApiErrorWithBody<E>) -> Unit) {}
}

/*
 * Starts a coroutine by resuming it through its interceptor, so it runs on its dispatcher with
 * cancellation honored. If starting throws, the completion continuation is resumed with that
 * failure and the same throwable is then rethrown to the caller.
 */
package app.coroutines

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Starts coroutines in a cancellable way. A failure while starting is reported to the completion and rethrown.
 */
object CoroutineStarter {

    fun resumeWithException(continuation: Continuation<*>, e: Throwable) {
        resumeWithExceptionThrowing(continuation, e)
    }

    /**
     * The order matters: completion learns of the failure first, then the throw reaches the
     * caller, so both see the same throwable.
     */
    private fun resumeWithExceptionThrowing(continuation: Continuation<*>, e: Throwable) {
        continuation.resumeWith(Result.failure(e))
        throw e
    }

    fun startCancellable(continuation: Continuation<Unit>, completion: Continuation<*>) {
        try {
            continuation.intercepted().resumeCancellableWith(Result.success(Unit))
        } catch (e: Throwable) {
            resumeWithException(completion, e)
        }
    }

    fun <R, T> startCoroutineSafely(
        startCoroutine: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>,
        onCancellation: ((cause: Throwable) -> Unit)? = null
    ) {
        try {
            // createCoroutineUnintercepted builds the coroutine on receiver with completion as its
            // end; onCancellation, if given, is passed to resumeCancellableWith.
            startCoroutine.createCoroutineUnintercepted(receiver, completion).intercepted()
                .resumeCancellableWith(Result.success(Unit), onCancellation)
        } catch (e: Throwable) {
            resumeWithException(completion, e)
        }
    }
}

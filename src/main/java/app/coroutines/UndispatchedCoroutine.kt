@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.coroutines

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.RECOVER_STACK_TRACES
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.recoverStackTrace
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * Starts coroutines directly in the caller's thread, without dispatching them first.
 */
object UndispatchedCoroutine {

    /**
     * Runs block on the calling thread up to its first suspension, with completion's thread
     * context installed only for that stretch.
     */
    fun <R, T> startUndispatched(block: suspend R.() -> T, receiver: R, completion: Continuation<T>) {
        val owner = probeCoroutineCreated(completion)
        val result1 = try {
            val context = completion.context
            val result = updateThreadContext(context, null)
            try {
                block.startCoroutineUninterceptedOrReturn(receiver, owner)
            } finally {
                // Restored in finally, so a throwing block does not leave the context installed on
                // this thread.
                restoreThreadContext(context, result)
            }
        } catch (e: Throwable) {
            // A throw while starting fails owner; the early return keeps it from being resumed
            // twice.
            owner.resumeWith(Result.failure(e))
            return
        }
        // The block finished without suspending, so its result is delivered right away.
        if (result1 !== COROUTINE_SUSPENDED) {
            @Suppress("UNCHECKED_CAST")
            owner.resumeWith(Result.success(result1 as T))
        }
    }

    /**
     * Here the result goes to owner.makeCompletingOnce instead of being resumed, and COROUTINE_SUSPENDED is
     * returned when either the block or that step suspends.
     */
    fun <T, R> awaitUndispatched(owner: ScopeCoroutine<T>, receiver: R, block: suspend R.() -> T): Any? {
        val result = try {
            block.startCoroutineUninterceptedOrReturn(receiver, owner)
        } catch (e: Throwable) {
            // A throw from the block is wrapped and passed to owner.makeCompletingOnce like any other result.
            CompletedExceptionally(e)
        }
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        val state = owner.makeCompletingOnce(result)
        if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
        if (state is CompletedExceptionally) {
            val continuation = owner.uCont
            throw if (RECOVER_STACK_TRACES && continuation is CoroutineStackFrame) {
                recoverStackTrace(state.cause, continuation)
            } else {
                state.cause
            }
        }
        return unboxState(state)
    }
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import gj.j0_2
import gj.q1_2
import gj.u_2
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.t_2
import kotlinx.coroutines.internal.updateThreadContext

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
     * Here the result goes to owner.L instead of being resumed, and COROUTINE_SUSPENDED is
     * returned when either the block or that step suspends.
     */
    fun <T, R> awaitUndispatched(owner: t_2<T>, receiver: R, block: suspend R.() -> T): Any? {
        val result = try {
            block.startCoroutineUninterceptedOrReturn(receiver, owner)
        } catch (e: Throwable) {
            // A throw from the block is wrapped and passed to owner.L like any other result.
            u_2(e)
        }
        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
        val state = owner.L(result)
        if (state === q1_2.b) return COROUTINE_SUSPENDED
        if (state is u_2) {
            val continuation = owner.c
            throw if (j0_2.d() && continuation is CoroutineStackFrame) {
                kotlinx.coroutines.internal.u_2.a(state.a, continuation)
            } else {
                state.a
            }
        }
        return q1_2.h(state)
    }
}

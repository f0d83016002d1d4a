@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

/**
 * Starts the block synchronously on the caller's thread, skipping any dispatcher, and reports its
 * result or failure to completion.
 */
fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(
    receiver: R,
    completion: Continuation<T>
) {
    // Runs the block in the current thread with the completion's context installed
    val value = try {
        val context = completion.context
        // The value returned here must be handed back below so the caller's context is restored
        // even if the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, completion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
        return
    }
    // A suspended block resumes completion on its own later, so completion is resumed here only
    // for an immediate result.
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        completion.resume(value as T)
    }
}

/**
 * Runs block with this AbstractCoroutine as its continuation, after calling initParentJob() first.
 */
fun <T, R> AbstractCoroutine<in T>.runSelectBlock(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    initParentJob()
    val returnValue: Any? = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        // A thrown exception is wrapped in CompletedExceptionally so it goes through the same
        // makeCompletingOnce check as a normal result.
        CompletedExceptionally(e)
    }
    return if (returnValue === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED
    else if (makeCompletingOnce(returnValue, 4)) {
        // Only when makeCompletingOnce accepts the result is a wrapped exception rethrown;
        // otherwise COROUTINE_SUSPENDED is returned.
        if (returnValue is CompletedExceptionally) throw returnValue.cause
        returnValue
    } else COROUTINE_SUSPENDED
}

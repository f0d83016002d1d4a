package app.coroutines

import a9.c_2
import a9.r_2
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
        val oldValue = kotlinx.coroutines.internal.r_2.c(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, completion)
        } finally {
            kotlinx.coroutines.internal.r_2.a(context, oldValue)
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
 * Runs block with this c_2 as its continuation, after calling e0() first.
 */
fun <T, R> c_2<in T>.runSelectBlock(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    e0()
    val returnValue: Any? = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        // A thrown exception is wrapped in r_2 so it goes through the same F check as a normal
        // result.
        r_2(e)
    }
    return if (returnValue === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED
    else if (F(returnValue, 4)) {
        // Only when F accepts the result is a wrapped exception rethrown; otherwise
        // COROUTINE_SUSPENDED is returned.
        if (returnValue is r_2) throw returnValue.a
        returnValue
    } else COROUTINE_SUSPENDED
}

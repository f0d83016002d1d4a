package app.coroutines

import a9.m0_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

/**
 * Creates the coroutine without starting it, wraps it with the context's interceptor and hands it
 * with Unit to m0_2.d, so the block begins on the interceptor's thread.
 */
fun <R, T> (suspend R.() -> T).startCoroutine(
        receiver: R,
        completion: Continuation<T>
) {
    m0_2.d(createCoroutineUnintercepted(receiver, completion).intercepted(), Unit)
}

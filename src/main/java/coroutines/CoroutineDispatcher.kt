/*
 * Base class for dispatchers: it registers itself in a coroutine context under the
 * ContinuationInterceptor key and wraps every intercepted continuation in a DispatchedContinuation
 * bound to this dispatcher.
 */
package coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

abstract class CoroutineDispatcher : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {

    final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> {
        return DispatchedContinuation(this, continuation)
    }

    override fun toString(): String {
        return DebugStrings.classSimpleName(this) + '@' + DebugStrings.hexAddress(this)
    }

    abstract fun dispatch(context: CoroutineContext, block: Runnable)

    /**
     * Returns true by default; a subclass may override it to report that no dispatch is needed.
     */
    open fun isDispatchNeeded(context: CoroutineContext): Boolean {
        return true
    }
}

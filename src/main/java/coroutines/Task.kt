package coroutines

import kotlin.coroutines.Continuation

/**
 * The resumption of delegate with result, as a block a dispatcher or an event loop can run.
 */
internal class Task<T>(@JvmField val delegate: Continuation<T>, @JvmField val result: Result<T>) : Runnable {
    /**
     * Always undispatched, because running this task is itself the dispatch.
     */
    override fun run() = DispatchUtils.resume(this, delegate, DispatchUtils.MODE_UNDISPATCHED)
}

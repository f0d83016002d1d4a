package coroutines

import kotlin.coroutines.CoroutineContext

/**
 * A coroutine's job as a context element, found with context[Job].
 */
interface Job : CoroutineContext.Element {
    /**
     * The key for context[Job]; a context holds at most one element per key, so one Job.
     */
    companion object Key : CoroutineContext.Key<Job>

    override val key: CoroutineContext.Key<*> get() = Job

    /**
     * Cancels this job with cause; true when the job takes the cause and handles it.
     */
    fun cancel(cause: Throwable?): Boolean
}

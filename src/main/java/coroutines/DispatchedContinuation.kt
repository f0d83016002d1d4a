package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Resumes continuation through dispatcher.dispatch when the dispatcher needs it, else at once on
 * this thread's event loop.
 */
internal class DispatchedContinuation<T>(
    private val dispatcher: CoroutineDispatcher,
    private val continuation: Continuation<T>
) : Continuation<T> {
    /**
     * The same context as the wrapped continuation, so the dispatcher is asked about that context.
     */
    override val context: CoroutineContext
        get() = continuation.context

    override fun resumeWith(result: Result<T>) {
        val task = Task(continuation, result)
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, task)
        } else {
            // A nested resume queues on this thread's event loop and runs after the current task,
            // in call order.
            ThreadLocalEventLoop.runUndispatched(task)
        }
    }
}

/*
 * Runs tasks undispatched on the calling thread without nesting. The first call on a thread runs
 * its task, and any tasks submitted while that task runs are queued and then run in order.
 */
package coroutines

internal object ThreadLocalEventLoop {
    /**
     * Each thread lazily gets its own EventLoop, so no locking guards the flag or the queue.
     */
    private val eventLoops = ThreadLocal.withInitial<EventLoop> { EventLoop() }

    fun runUndispatched(task: Task<*>): Boolean {
        val eventLoop: EventLoop = eventLoops.get()
        // A loop is already running on this thread: hand the task over to it
        if (eventLoop.isActive) {
            // Returning true tells the caller not to run the task, because the active outer loop
            // will run it. For example, if B and then C are submitted while A runs, they are
            // queued and run as B and then C after A finishes.
            eventLoop.queue.addLast(task)
            return true
        }
        try {
            eventLoop.isActive = true
            DispatchUtils.resume(task, task.delegate, DispatchUtils.MODE_UNDISPATCHED)
            // Run the tasks queued while this loop was active until none are left
            while (true) {
                val runnable: Runnable = eventLoop.queue.pollFirst() ?: break
                runnable.run()
            }
        } catch (t: Throwable) {
            // Pending tasks are dropped here, and the finally block resets the flag, so the loop
            // is usable for the next call on this thread.
            eventLoop.queue.clear()
            throw InternalCoroutineError("Unexpected exception in undispatched event loop, clearing pending tasks", t)
        } finally {
            eventLoop.isActive = false
        }
        // A false result means the task ran here.
        return false
    }

    internal class EventLoop(
        var isActive: Boolean = false,
        val queue: java.util.ArrayDeque<Runnable> = java.util.ArrayDeque<Runnable>()
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EventLoop) return false

            if (this.isActive != other.isActive) return false
            if (this.queue != other.queue) return false
            return true
        }

        override fun hashCode(): Int {
            var result: Int = if (this.isActive) 1 else 0
            result = result * 31 + this.queue.hashCode()
            return result
        }

        override fun toString(): String {
            val sb = StringBuilder()
            sb.append("EventLoop(isActive=")
            sb.append(this.isActive)
            sb.append(", queue=")
            sb.append(this.queue)
            sb.append(")")
            return sb.toString()
        }
    }
}

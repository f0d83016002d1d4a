package coroutines

import kotlin.coroutines.Continuation

internal object DispatchUtils {
    /** Resumes on the current thread, now, without dispatching again. */
    const val MODE_UNDISPATCHED = 3

    fun resume(task: Task<*>, delegate: Continuation<*>, mode: Int) {
        // Any other mode fails immediately, because this path handles only the undispatched
        // resume.
        if (mode != MODE_UNDISPATCHED) throw IllegalStateException("Invalid mode $mode")
        @Suppress("UNCHECKED_CAST")
        (delegate as Continuation<Any?>).resumeWith(task.result)
    }
}

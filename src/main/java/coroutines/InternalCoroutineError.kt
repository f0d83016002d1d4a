package coroutines

/**
 * A failure inside the coroutine machinery itself, not in the code it runs.
 */
internal class InternalCoroutineError(message: String, cause: Throwable) : Error(message, cause)

/*
 * Last stage of coroutine exception handling: every CoroutineExceptionHandler found by
 * ServiceLoader sees the exception, and then the current thread's uncaught exception handler
 * always receives it as well.
 */
package coroutines

import java.util.ServiceLoader
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal object UncaughtExceptionHandlers {
    /**
     * Loaded once, when the object is first used.
     */
    private val handlers: List<CoroutineExceptionHandler> = ServiceLoader.load(
            CoroutineExceptionHandler::class.java,
            CoroutineExceptionHandler::class.java.classLoader).toList()

    fun handleUncaughtException(context: CoroutineContext, exception: Throwable) {
        for (handler in handlers) {
            try {
                handler.handleException(context, exception)
            } catch (caughtException: Throwable) {
                // A handler that throws is reported together with the merged exception, and the
                // loop then moves on to the next handler.
                val thread = Thread.currentThread()
                thread.uncaughtExceptionHandler.uncaughtException(thread,
                        CoroutineExceptionHelper.mergeExceptions(exception, caughtException))
            }
        }
        val currentThread = Thread.currentThread()
        currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, exception)
    }
}

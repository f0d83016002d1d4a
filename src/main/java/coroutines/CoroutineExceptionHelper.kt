/*
 * Routes a coroutine failure through a fixed order. Cancellations are dropped, then the parent Job
 * may take the exception, then the context's CoroutineExceptionHandler, and last the
 * uncaught-exception path.
 */
package coroutines

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

object CoroutineExceptionHelper {
    fun handleCoroutineException(
        context: CoroutineContext,
        exception: Throwable,
        job: Job?
    ) {
        if (exception is CancellationException) {
            return
        }
        // Give the parent job the chance to take the exception first
        val parent = context[Job]
        // The parent !== job check skips the case where the failing job is itself the context's
        // Job, and a true result from cancel ends handling here.
        if (parent != null && parent !== job && parent.cancel(exception)) {
            return
        }
        handleException(context, exception)
    }

    fun handleException(context: CoroutineContext, exception: Throwable) {
        try {
            val handler = context[CoroutineExceptionHandler.Key]
            if (handler != null) {
                handler.handleException(context, exception)
                return
            }
        } catch (thrownException: Throwable) {
            UncaughtExceptionHandlers.handleUncaughtException(context, mergeExceptions(exception, thrownException))
            return
        }
        UncaughtExceptionHandlers.handleUncaughtException(context, exception)
    }

    fun mergeExceptions(originalException: Throwable, thrownException: Throwable): Throwable {
        // When both are the same instance, it is returned as is rather than listed as both the
        // cause and a suppressed exception.
        if (originalException === thrownException) return originalException
        val exception = RuntimeException("Exception while trying to handle coroutine exception", thrownException)
        exception.addSuppressed(originalException)
        return exception
    }
}

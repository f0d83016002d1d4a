/*
 * Tests continuations from interceptContinuation resuming without dispatch,
 * CoroutineExceptionHelper routing exceptions, and InvokeOnCompletion passing causes on. ParentJob
 * records every cause given to cancel and returns a fixed accept flag; handled collects what the
 * exception handler receives.
 */
package coroutines

import kotlinx.coroutines.CoroutineExceptionHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume

class CoroutinesTest {
    private class ParentJob(private val accepts: Boolean) : Job {
        val causes = ArrayList<Throwable?>()
        override fun cancel(cause: Throwable?): Boolean {
            causes += cause
            return accepts
        }
    }

    private val handled = ArrayList<Throwable>()
    private val handler = CoroutineExceptionHandler { _, e -> handled += e }

    @Test
    fun nestedResumesRunInOrderOnTheCallersThreadWhenNoDispatchIsNeeded() {
        val dispatcher = object : CoroutineDispatcher() {
            override fun dispatch(context: CoroutineContext, block: Runnable) {
                throw AssertionError("dispatched")
            }

            // Returning false sends every resume to ThreadLocalEventLoop.runUndispatched; dispatch
            // throws, so any dispatch fails the test.
            override fun isDispatchNeeded(context: CoroutineContext) = false
        }
        val caller = Thread.currentThread()
        val log = ArrayList<String>()
        fun step(name: String, nested: () -> Unit = {}) =
            dispatcher.interceptContinuation(Continuation<Unit>(EmptyCoroutineContext) {
                log += "$name ${Thread.currentThread() === caller}"
                nested()
                log += "$name done"
            })
        val second = step("second")
        val third = step("third")
        // first resumes second and third from inside its own body. The log shows each nested
        // resume waits until first is done, and then they run in order on the same thread.
        step("first") { second.resume(Unit); third.resume(Unit) }.resume(Unit)
        assertEquals(listOf("first true", "first done", "second true", "second done", "third true", "third done"), log)
    }

    @Test
    fun cancellationsAreDropped() {
        val parent = ParentJob(true)
        // A CancellationException reaches neither the parent job nor the handler.
        CoroutineExceptionHelper.handleCoroutineException(parent + handler, CancellationException(), null)
        assertEquals(0, parent.causes.size + handled.size)
    }

    @Test
    fun aParentThatAcceptsTakesTheExceptionElseTheHandlerDoes() {
        val e = IllegalStateException()
        val accepting = ParentJob(true)
        CoroutineExceptionHelper.handleCoroutineException(accepting + handler, e, null)
        assertEquals(listOf(e), accepting.causes)
        assertEquals(emptyList<Throwable>(), handled)
        val refusing = ParentJob(false)
        // The refusing parent still has cancel called, and because it returns false the handler
        // then receives the same exception.
        CoroutineExceptionHelper.handleCoroutineException(refusing + handler, e, null)
        assertEquals(listOf(e), refusing.causes)
        assertEquals(listOf(e), handled)
    }

    @Test
    fun aHandlersOwnFailureIsMergedIntoTheUncaughtException() {
        val original = IllegalStateException("original")
        val thrown = IllegalArgumentException("thrown")
        val failing = CoroutineExceptionHandler { _, _ -> throw thrown }
        val uncaught = ArrayList<Throwable>()
        // Runs on its own thread so that the handler's failure lands in that thread's
        // uncaught-exception handler.
        val thread = Thread { CoroutineExceptionHelper.handleCoroutineException(failing, original, null) }
        thread.setUncaughtExceptionHandler { _, e -> uncaught += e }
        thread.start()
        thread.join()
        val merged = uncaught.last()
        // Expected: a RuntimeException whose cause is the handler's throwable and which carries
        // the original as its only suppressed exception.
        assertEquals(RuntimeException::class.java, merged.javaClass)
        assertSame(thrown, merged.cause)
        assertSame(original, merged.suppressed.single())
    }

    @Test
    fun invokeOnCompletionPassesTheCauseOn() {
        val causes = ArrayList<Throwable?>()
        val node = InvokeOnCompletion(ParentJob(true)) { causes += it }
        val cause = IllegalStateException()
        node.invoke(cause)
        // null stands for normal completion and is passed on as is.
        node.invoke(null)
        assertEquals(listOf(cause, null), causes)
    }
}

/*
 * Tests the coroutine start helpers and runSelectBlock. A normal start goes through the dispatcher
 * in the completion's context. An undispatched start runs at once on the caller's thread with the
 * context's thread-local set. runSelectBlock returns a value, rethrows a failure, or yields
 * COROUTINE_SUSPENDED.
 */
package app.coroutines

import coroutines.CoroutineDispatcher
import kotlinx.coroutines.asContextElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.suspendCoroutine

class AppCoroutinesTest {
    /**
     * Records the result it is resumed with, so a test can see whether and how the coroutine
     * finished; null means not yet.
     */
    private class Completion<T>(override val context: CoroutineContext = EmptyCoroutineContext) : Continuation<T> {
        var result: Result<T>? = null
        override fun resumeWith(result: Result<T>) {
            this.result = result
        }
    }

    /**
     * The smallest AbstractCoroutine subclass, used only to call runSelectBlock.
     */
    private class Select : AbstractCoroutine<String>(EmptyCoroutineContext) {
        override fun onCompleted(state: Any?) {}
    }

    @Test
    fun startCoroutineRunsTheBlockThroughTheInterceptor() {
        val dispatched = ArrayList<Runnable>()
        val dispatcher = object : CoroutineDispatcher() {
            override fun dispatch(context: CoroutineContext, block: Runnable) {
                dispatched += block
            }
        }
        val completion = Completion<String>(dispatcher)
        val block: suspend String.() -> String = { "$this!" }
        block.startCoroutine("go", completion)
        // Null here shows the start was handed to dispatch instead of run inline; running the one
        // queued block then completes it with "go!".
        assertNull(completion.result)
        dispatched.single().run()
        assertEquals("go!", completion.result!!.getOrThrow())
    }

    @Test
    fun startCoroutineUndispatchedRunsAtOnceOnTheCallersThread() {
        val local = ThreadLocal<String>()
        val caller = Thread.currentThread()
        val completion = Completion<String>(local.asContextElement("inside"))
        val block: suspend Int.() -> String = { "${Thread.currentThread() === caller} ${local.get()} $this" }
        block.startCoroutineUndispatched(7, completion)
        assertEquals("true inside 7", completion.result!!.getOrThrow())
        // After return the thread-local is back to null on the caller's thread, so the context
        // element was restored.
        assertNull(local.get())
    }

    @Test
    fun startCoroutineUndispatchedReportsAThrownException() {
        val boom = IllegalStateException("boom")
        val completion = Completion<Unit>()
        val block: suspend Unit.() -> Unit = { throw boom }
        block.startCoroutineUndispatched(Unit, completion)
        // assertSame: the thrown instance itself arrives as the failure, not a wrapper.
        assertSame(boom, completion.result!!.exceptionOrNull())
    }

    @Test
    fun runSelectBlockReturnsTheValue() {
        assertEquals("v1", Select().runSelectBlock(1) { "v$this" })
    }

    @Test
    fun runSelectBlockRethrowsAFailure() {
        val boom = IllegalStateException("boom")
        try {
            Select().runSelectBlock(1) { throw boom }
            fail()
        } catch (e: IllegalStateException) {
            assertSame(boom, e)
        }
    }

    @Test
    fun runSelectBlockSaysSuspendedForASuspendedBlock() {
        // A suspendCoroutine that never resumes makes the block return the suspension marker.
        assertSame(COROUTINE_SUSPENDED, Select().runSelectBlock(1) { suspendCoroutine<String> { } })
    }
}

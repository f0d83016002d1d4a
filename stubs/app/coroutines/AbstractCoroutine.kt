// Stand-in for the AbstractCoroutine of older kotlinx.coroutines, whose initParentJob() and
// makeCompletingOnce(state, mode) runSelectBlock calls; kotlinx's own class no longer has them.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

abstract class AbstractCoroutine<T>(private val parentContext: CoroutineContext) : Continuation<T> {
    private val state = AtomicReference<Any?>(ACTIVE)
    @Volatile
    private var parentHandle: DisposableHandle? = null

    override val context: CoroutineContext
        get() = parentContext

    /**
     * Ties this coroutine to the parent Job of its context: when the parent fails or is
     * cancelled, this coroutine completes with that cause.
     */
    fun initParentJob() {
        val parent = parentContext[Job] ?: return
        parentHandle = parent.invokeOnCompletion { cause -> if (cause != null) makeCompletingOnce(CompletedExceptionally(cause), 0) }
    }

    /**
     * Completes this coroutine with state (a CompletedExceptionally for a failure) unless it
     * completed before; true only for the call that completed it. Mode 4 leaves the state to the
     * caller, any other mode hands it to onCompleted.
     */
    fun makeCompletingOnce(state: Any?, mode: Int): Boolean {
        if (!this.state.compareAndSet(ACTIVE, state)) return false
        parentHandle?.dispose()
        if (mode != 4) onCompleted(state)
        return true
    }

    override fun resumeWith(result: Result<T>) {
        makeCompletingOnce(result.exceptionOrNull()?.let { CompletedExceptionally(it) } ?: result.getOrNull(), 0)
    }

    protected abstract fun onCompleted(state: Any?)

    private companion object {
        val ACTIVE = Any()
    }
}

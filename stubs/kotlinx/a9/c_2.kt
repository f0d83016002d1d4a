// Stand-in for kotlinx.coroutines' internal AbstractCoroutine, under the name the sources use: a coroutine that is its own completion.
package a9

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

abstract class c_2<T>(private val parentContext: CoroutineContext) : Continuation<T> {
    private val state = AtomicReference<Any?>(ACTIVE)
    @Volatile
    private var parentHandle: DisposableHandle? = null

    override val context: CoroutineContext
        get() = parentContext

    /**
     * Ties this coroutine to the parent Job of its context: when the parent fails or is
     * cancelled, this coroutine completes with that cause.
     */
    fun e0() {
        val parent = parentContext[Job] ?: return
        parentHandle = parent.invokeOnCompletion { cause -> if (cause != null) F(r_2(cause), 0) }
    }

    /**
     * Completes this coroutine with state (an r_2 for a failure) unless it completed before;
     * true only for the call that completed it. Mode 4 leaves the state to the caller, any other
     * mode hands it to onCompleted.
     */
    fun F(state: Any?, mode: Int): Boolean {
        if (!this.state.compareAndSet(ACTIVE, state)) return false
        parentHandle?.dispose()
        if (mode != 4) onCompleted(state)
        return true
    }

    override fun resumeWith(result: Result<T>) {
        F(result.exceptionOrNull()?.let { r_2(it) } ?: result.getOrNull(), 0)
    }

    protected abstract fun onCompleted(state: Any?)

    private companion object {
        val ACTIVE = Any()
    }
}

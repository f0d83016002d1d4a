// Stand-in for kotlinx.coroutines' internal thread-context functions, under the name the sources use: installs a context's ThreadContextElements on this thread and puts the old state back.
package kotlinx.coroutines.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object r_2 {
    /**
     * Installs every ThreadContextElement of context on this thread and returns their old
     * states, for a. countOrElement is kotlinx's precount of the elements; this one counts them
     * itself.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun c(context: CoroutineContext, countOrElement: Any?): Any? {
        val oldStates = ArrayList<Pair<ThreadContextElement<Any?>, Any?>>()
        context.fold(Unit) { _, element ->
            if (element is ThreadContextElement<*>) {
                val threadElement = element as ThreadContextElement<Any?>
                oldStates.add(threadElement to threadElement.updateThreadContext(context))
            }
        }
        return oldStates
    }

    /**
     * Puts back the states c returned, in the reverse order of installing.
     */
    @Suppress("UNCHECKED_CAST")
    fun a(context: CoroutineContext, oldState: Any?) {
        for ((element, state) in (oldState as List<Pair<ThreadContextElement<Any?>, Any?>>).asReversed()) {
            element.restoreThreadContext(context, state)
        }
    }
}

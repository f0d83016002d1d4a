/*
 * Debug text for any object: its runtime class's simple name, and its identity hash in hex.
 */
package coroutines

internal object DebugStrings {
    fun classSimpleName(any: Any): String = any::class.java.simpleName

    fun hexAddress(any: Any): String = Integer.toHexString(System.identityHashCode(any))
}

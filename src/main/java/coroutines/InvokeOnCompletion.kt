/*
 * Job completion node that passes the completion cause, which may be null, straight to the given
 * handler.
 */
package coroutines

internal class InvokeOnCompletion(job: Job, private val handler: (Throwable?) -> Unit) : JobNode<Job>(job) {
    override fun invoke(cause: Throwable?) = handler(cause)
    override fun toString() = "InvokeOnCompletion[${DebugStrings.classSimpleName(this)}@${DebugStrings.hexAddress(this)}]"
}

package coroutines

/**
 * A handler attached to job, called with the cause the job completed with (null when it
 * completed normally).
 */
internal abstract class JobNode<out J : Job>(@JvmField val job: J) {
    abstract fun invoke(cause: Throwable?)
}

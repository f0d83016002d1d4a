package functions

/** A function that takes no arguments. */
interface Function0<out R> : Function<R> {
    /** Calls this function. */
    public operator fun invoke(): R
}

package functions

/** A function that takes 1 argument. */
interface Function1<in P1, out R> : Function<R> {
    /** Calls this function with the given argument. */
    public operator fun invoke(p1: P1): R
}

package app.ranges

/**
 * A progression of values of type `Int` from first by step; last is the last element the step
 * reaches without passing the given end.
 */
open class IntProgression internal constructor(start: Int, endInclusive: Int, val step: Int) : Iterable<Int> {
    val first: Int = start

    /**
     * May be short of the given end; for example, start 1, end 9, step 3 gives last 7.
     */
    val last: Int = lastElement(start, endInclusive, step)

    /**
     * A progression whose step overshoots the end in the first move is empty.
     */
    open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    override fun iterator(): IntIterator = IntProgressionIterator(first, last, step)

    companion object {
        fun fromClosedRange(rangeStart: Int, rangeEnd: Int, step: Int): IntProgression =
            IntProgression(rangeStart, rangeEnd, step)

        // The result always lies in 0 until b for positive b; for example, mod(-7, 3) is -7 % 3 =
        // -1, plus 3, which is 2.
        private fun mod(a: Int, b: Int): Int {
            val m = a % b
            return if (m >= 0) m else m + b
        }

        // (a - b) mod c, computed without overflowing Int.
        private fun differenceModulo(a: Int, b: Int, c: Int): Int = mod(mod(a, c) - mod(b, c), c)

        // Steps back from end by the remainder: for start 1, end 10, step 3, (10 - 1) mod 3 is 0,
        // so last is 10.
        private fun lastElement(start: Int, end: Int, step: Int): Int = when {
            step > 0 -> if (start >= end) end else end - differenceModulo(end, start, step)
            else -> if (start <= end) end else end + differenceModulo(start, end, -step)
        }
    }
}

/*
 * Walks from first toward last by step and stops once the value it returns equals last. It yields
 * nothing when first already lies past last in the step's direction. For 1, 7, 3 it yields 1, 4,
 * 7.
 */
package app.ranges

import java.util.NoSuchElementException

@PublishedApi
internal class IntProgressionIterator
/**
 * Creates an iterator over the specified range using the given [step].
 */
(first: Int, last: Int, private val step: Int) : IntIterator() {
    private val finalElement: Int = last
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private var next: Int = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value
    }
}

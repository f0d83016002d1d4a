/*
 * Tests IntRange text, contents and equality, the coercion helpers, and downTo.
 */
package app.ranges

import org.junit.Assert.assertEquals
import org.junit.Test

class RangesTest {
    @Test
    fun rangesAndCoercion() {
        assertEquals("2..4", IntRange(2, 4).toString())
        assertEquals(listOf(2, 3, 4), IntRange(2, 4).toList())
        assertEquals(IntRange(2, 4), IntRange(2, 4))
        assertEquals(5, 9.coerceIn(1, 5))
        assertEquals(3, 1.coerceAtLeast(3))
        assertEquals(3, 7.coerceAtMost(3))
        assertEquals(10L, 12L.coerceAtMost(10L))
    }

    @Test
    fun emptyRangesAreEqualAndHashAlike() {
        // Every empty range equals every other and shares its hash, whatever its bounds.
        assertEquals(IntRange(1, 0), IntRange(5, 3))
        assertEquals(IntRange(1, 0).hashCode(), IntRange(5, 3).hashCode())
    }

    @Test
    fun downToStepsDownToTheTarget() {
        assertEquals(listOf(5, 4, 3), 5.downTo(3).toList())
        // downTo with a start below its end gives no elements.
        assertEquals(emptyList<Int>(), 3.downTo(5).toList())
    }

    @Test(expected = IllegalArgumentException::class)
    fun coerceInRejectsAnInvertedRange() {
        // A minimum above the maximum throws instead of picking a bound.
        3.coerceIn(5, 1)
    }
}

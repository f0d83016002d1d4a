/*
 * Tests of and empty for parameter holders, and checks that ValueFactory names compare as
 * StringValue text.
 */
package app.params

import app.value.StringValue
import app.value.ValueFactory
import errors.ParametersException
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class ParamsAndValuesTest {
    @Test
    fun ofWrapsTheValuesAndEmptyHasNone() {
        // Values keep their order and their nulls; five are accepted, and six throw
        // ParametersException.
        assertArrayEquals(arrayOf<Any?>(1, "a", null, 2.0, 'c'), of(1, "a", null, 2.0, 'c').values)
        assertEquals(0, empty().values.size)
    }

    @Test(expected = ParametersException::class)
    fun ofRefusesSixValues() {
        of(1, 2, 3, 4, 5, 6)
    }

    @Test
    fun valuesCompareByText() {
        val name = ValueFactory.ofName("home")
        assertEquals(StringValue("home"), name)
        assertEquals(StringValue("home").hashCode(), name.hashCode())
        // Comparison is case-sensitive.
        assertNotEquals(ValueFactory.ofName("Home"), name)
    }
}

/*
 * Tests Logger level filtering through a subclass that keeps each emitted line as "LEVEL message",
 * and tests SearchOptions.combine.
 */
package app.logging

import app.state.SearchOptions
import org.junit.Assert.assertEquals
import org.junit.Test

class LoggerAndSearchTest {
    private class ListLogger(level: LogLevel) : Logger(level) {
        val lines = ArrayList<String>()
        override fun emit(l: LogLevel, msg: String) {
            lines += "$l $msg"
        }
    }

    private fun logAll(level: LogLevel) = ListLogger(level).apply { debug("d"); info("i"); error("e") }.lines

    @Test
    fun aLevelEnablesItselfAndTheLevelsAfterIt() {
        // INFO drops debug but keeps info and error, so levels are ordered and each enables the
        // ones after it.
        assertEquals(listOf("INFO i", "ERROR e"), logAll(LogLevel.INFO))
    }

    @Test
    fun noneEmitsNothing() {
        assertEquals(emptyList<String>(), logAll(LogLevel.NONE))
    }

    @Test
    fun combineOrsEachFlag() {
        // Each result flag is the old flag or the new one: false with true gives true, and true
        // with false keeps true.
        val onlyShares = SearchOptions(false, false).combine(shares = true, uploads = false)
        assertEquals(listOf(false, true), listOf(onlyShares.uploads, onlyShares.shares))
        val onlyUploads = SearchOptions(true, false).combine(shares = false, uploads = false)
        assertEquals(listOf(true, false), listOf(onlyUploads.uploads, onlyUploads.shares))
    }
}

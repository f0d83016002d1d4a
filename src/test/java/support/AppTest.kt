package support

import android.os.Looper
import backend.StubBackend
import org.junit.After
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Runs the app against the stand-in backend on loopback: backend.url points Retrofit at it, and
 * Koin, which each test's ApplicationGlobal starts, is stopped after the test.
 */
abstract class AppTest {
    lateinit var backend: StubBackend

    @Before
    fun startBackend() {
        backend = StubBackend(File("stubs/backend/files"))
        // This is set before any activity builds the app, so Retrofit is aimed at the loopback
        // server.
        System.setProperty("backend.url", backend.baseUrl)
    }

    @After
    fun stopApp() {
        // Each test's ApplicationGlobal starts Koin again, which needs the previous context
        // stopped first.
        stopKoin()
        backend.stop()
    }

    /** Runs the main looper, letting background work post to it, until condition holds. */
    fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}

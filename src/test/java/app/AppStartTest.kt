/*
 * Robolectric start-up tests. The splash screen toasts a welcome, then after three seconds starts
 * MainActivity and finishes, and MainActivity fills its home category list. The println lines
 * report each screen and row. With no active network, the splash shows an offline toast instead.
 */
package app

import android.net.ConnectivityManager
import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvolia.activities.SplashActivity
import com.calvolia.activities.activity.MainActivity
import com.romanticgifstickers.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import support.AppTest
import java.time.Duration

/**
 * The start: also the README's start command, which prints the screens it reaches.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTest() {
    @Test
    fun launcherWelcomesThenOpensTheMainScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        println("Screen: SplashActivity")
        // Polls through AppTest's idleUntil until a toast has been shown.
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        println("Toast: " + ShadowToast.getTextOfLatestToast())
        assertEquals("welcome to Love GIFs, Images, Wallpapers, Videos and Texts", ShadowToast.getTextOfLatestToast())
        // Advances the main looper's clock past the splash delay so the next activity is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        // The intent the splash started is reused to build MainActivity, as the system would.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // The adapter is set only once app data arrives, so the test waits for it before reading
        // rows.
        idleUntil { main.findViewById<RecyclerView>(R.id.rvHomeCategory)?.adapter != null }
        println("Screen: MainActivity, title " + main.supportActionBar!!.title)
        val home = main.findViewById<RecyclerView>(R.id.rvHomeCategory)
        idleUntil { home.childCount > 0 }
        for (i in 0 until home.childCount) println("  home row: " + (home.getChildAt(i).findViewById<TextView>(R.id.title)).text)
    }

    @Test
    fun offlineStartSaysSo() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network info is what the splash treats as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals("Internet Not Connected", ShadowToast.getTextOfLatestToast())
    }
}

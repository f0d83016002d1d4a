/*
 * Robolectric tests of two bottom-navigation tabs. bnGames shows a tab layout with five text lists
 * paged by a ViewPager; each row shares its text through a chooser, and the first list also offers
 * a web search. bnTrending lists more apps, opening installed ones and sending others to a store
 * page. Helpers open MainActivity on a tab, wait for list rows, and select a tab page.
 */
package app.drarino.ui

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.di.LoveQuotes
import com.calvolia.activities.activity.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.romanticgifstickers.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import support.AppTest

/** The text collections (bnGames) and more apps (bnTrending) tabs. */
@RunWith(RobolectricTestRunner::class)
class TabsTest : AppTest() {
    /**
     * Builds a fresh MainActivity on each call and runs pending fragment transactions, so the
     * chosen tab's fragment is attached before return.
     */
    private fun open(item: Int): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = item
        main.supportFragmentManager.executePendingTransactions()
        return main
    }

    /**
     * Waits for at least one laid-out child; only children currently in view are returned, not
     * every adapter item.
     */
    private fun rows(list: RecyclerView): List<View> {
        idleUntil { list.childCount > 0 }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** Selects tab [i] and returns its page, which the tabs screen holds among its own fragments. */
    private fun page(main: MainActivity, i: Int): View {
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(i)!!.select()
        // Pages belong to the child manager of the fragment in fragmentContainer, not to the
        // activity's own manager.
        val pages = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.childFragmentManager
        // The tag FragmentPagerAdapter gives its pages: android:switcher, the pager id, then the
        // position.
        val tag = "android:switcher:${R.id.viewPager}:$i"
        idleUntil { pages.findFragmentByTag(tag)?.view != null }
        return pages.findFragmentByTag(tag)!!.requireView()
    }

    @Test
    fun textTabsPageTheFiveListsWithShareAndFirstTabSearch() {
        val main = open(R.id.bnGames)
        page(main, 0)
        // Back on the tab after another one, its pages are laid out in the new pager.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.bnHome
        main.supportFragmentManager.executePendingTransactions()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.bnGames
        main.supportFragmentManager.executePendingTransactions()
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        // The tab titles, in order, match the five quote lists walked below.
        assertEquals(listOf("Fact", "Message", "Broken", "Quotes", "Flirt"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        listOf(LoveQuotes.loveFacts, LoveQuotes.romanticQuotes, LoveQuotes.heartbreakQuotes, LoveQuotes.loveQuotes, LoveQuotes.flirtingJokes).forEachIndexed { i, quotes ->
            val page = page(main, i)
            assertSame(main.findViewById<ViewPager>(R.id.viewPager), page.parent)
            val list = page.findViewById<RecyclerView>(R.id.rvMobileHome)
            val row = rows(list)[0]
            // The whole list length is checked through the adapter, since rows returns only
            // laid-out children.
            assertEquals(quotes.size, list.adapter!!.itemCount)
            assertEquals(quotes[0], row.findViewById<TextView>(R.id.userText).text.toString())
            // Only tab 0's rows show searchButton; the share and search checks after this run only
            // for it.
            assertEquals(if (i == 0) View.VISIBLE else View.GONE, row.findViewById<View>(R.id.searchButton).visibility)
            if (i > 0) return@forEachIndexed
            row.findViewById<View>(R.id.shareButton).performClick()
            val chooser = shadowOf(main).nextStartedActivity
            assertEquals("Share With:", chooser.getStringExtra(Intent.EXTRA_TITLE))
            // The chooser wraps the share intent, and the row text travels as EXTRA_TEXT inside
            // it.
            assertEquals(quotes[0], chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
            row.findViewById<View>(R.id.searchButton).performClick()
            // Search opens a Google query with the row text URI-encoded.
            assertEquals("https://www.google.co.in/search?q=" + Uri.encode(quotes[0]), shadowOf(main).nextStartedActivity.dataString)
        }
    }

    @Test
    fun moreAppsOpensAnInstalledAppAndSendsAnotherToItsStorePage() {
        // Registers an installed package with a launcher activity, so the app list can find and
        // open it.
        val launcher = ComponentName("com.example.loveletters", "com.example.loveletters.MainActivity")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            installPackage(PackageInfo().apply { packageName = launcher.packageName })
            addActivityIfNotPresent(launcher)
            addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val main = open(R.id.bnTrending)
        val list = main.findViewById<RecyclerView>(R.id.rvMoreApp)
        idleUntil { list.adapter != null }
        // Expects the first row to be the installed app and the second an app that is not
        // installed.
        val (installed, other) = rows(list)
        fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("Love Letters", "Open App"), listOf(text(installed, R.id.appNameText), text(installed, R.id.actionButton)))
        installed.findViewById<View>(R.id.actionButton).performClick()
        assertEquals(launcher, shadowOf(main).nextStartedActivity.component)
        assertEquals(listOf("Heart Frames", "Download Now"), listOf(text(other, R.id.appNameText), text(other, R.id.actionButton)))
        other.findViewById<View>(R.id.actionButton).performClick()
        // An app that is not installed goes to a market details URI for its package.
        assertEquals("market://details?id=com.example.heartframes", shadowOf(main).nextStartedActivity.dataString)

        // Installed with no screen to launch: Open App starts nothing.
        shadowOf(main.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.heartframes" })
        // A new activity reads the install state again, so the second row now says Open App.
        val again = open(R.id.bnTrending)
        val listed = again.findViewById<RecyclerView>(R.id.rvMoreApp)
        idleUntil { listed.adapter != null }
        val noLauncher = rows(listed)[1]
        assertEquals("Open App", text(noLauncher, R.id.actionButton))
        noLauncher.findViewById<View>(R.id.actionButton).performClick()
        // With no launcher activity to start, clicking Open App starts nothing.
        assertNull(shadowOf(again).nextStartedActivity)
    }
}

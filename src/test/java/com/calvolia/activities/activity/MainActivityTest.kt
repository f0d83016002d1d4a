/*
 * Drives MainActivity under Robolectric: it is built with setup(), screens are switched through
 * the bottom navigation view, and shown() reports which fragment sits in fragmentContainer. Tests
 * cover the drawer toggle and the exit dialog on Back, and recreation, which must return to
 * HomeFragment from any tab. They also cover the Communicate rows, which the side menu and the
 * settings tab share through followCommunicateRows, and the in-app update results and flexible
 * update flow. Started activities are taken from the shadow activity's queue, so each check reads
 * the next intent in the order the clicks happened.
 */
package com.calvolia.activities.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import app.drarino.ui.HomeGifFragment
import app.drarino.ui.ImageTabsFragment
import app.drarino.ui.MoreAppsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.romanticgifstickers.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import support.AppTest
import ui.HomeFragment
import ui.SettingsFragment
import java.time.Duration

/** The main screen (bottom items, side-menu toggle, Back), settings, side menu and in-app update results. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest : AppTest() {
    /**
     * Waits until the list has laid out at least one child, then returns the attached child views
     * in layout order. Adapter items that are not attached are not included.
     */
    private fun rows(list: RecyclerView): List<View> {
        idleUntil { list.childCount > 0 }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * The !! fails the test at once if no fragment is attached to the container.
     */
    private fun shown(main: MainActivity) = main.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!

    @Test
    fun bottomItemsShowTheirScreensAndBackAsksBeforeExit() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        assertEquals(R.id.bnHome, nav.selectedItemId)
        assertTrue(shown(main) is HomeFragment)
        // Every item is selected in turn and the map ends on bnHome, so the loop also covers
        // coming back to home from settings.
        mapOf(R.id.bnGames to ImageTabsFragment::class, R.id.bnText to HomeGifFragment::class,
            R.id.bnTrending to MoreAppsFragment::class, R.id.bnSettings to SettingsFragment::class,
            R.id.bnHome to HomeFragment::class).forEach { (item, screen) ->
            nav.selectedItemId = item
            // Navigation commits fragment transactions asynchronously, and running them here lets
            // shown() see the new fragment.
            main.supportFragmentManager.executePendingTransactions()
            assertTrue(screen.isInstance(shown(main)))
            // The fragment's view must be a direct child of the container, not attached somewhere
            // else in the layout.
            assertSame(main.findViewById<View>(R.id.fragmentContainer), shown(main).requireView().parent)
        }
        // Selecting the home item while it is already selected must keep the same fragment
        // instance instead of replacing it.
        val home = shown(main)
        nav.selectedItemId = R.id.bnHome
        main.supportFragmentManager.executePendingTransactions()
        assertSame(home, shown(main))

        // The action bar shows the side-menu toggle; tapping it opens the drawer and slides the
        // content as the screen draws its frames (Robolectric draws none itself).
        val toggle = ArrayList<View>().also {
            // The toggle is found through its content description, which is the toolbarTitle
            // string. single() fails unless exactly one such view exists.
            main.window.decorView.findViewsWithText(it, main.getString(R.string.toolbarTitle), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        }.single()
        assertTrue(toggle.isShown)
        toggle.performClick()
        // A bitmap the size of the decor view gives the draw calls below a canvas to render into.
        val frame = Canvas(Bitmap.createBitmap(main.window.decorView.width, main.window.decorView.height, Bitmap.Config.ARGB_8888))
        repeat(40) {
            // Each 16 ms step of the main looper followed by a draw advances the drawer animation
            // by one frame. 40 steps cover 640 ms of simulated time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            main.window.decorView.draw(frame)
        }
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START))
        // A positive translationX means the main content moved along with the opening drawer.
        assertTrue(main.findViewById<View>(R.id.mainContent).translationX > 0)

        main.onBackPressed()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // Back opens this confirmation dialog instead of finishing straight away.
        assertEquals("Do you really want to exit ?", shadowOf(dialog).message)
        // The negative button only dismisses the dialog, so the activity must still be alive
        // afterwards. The positive button below then finishes it.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idleUntil { !dialog.isShowing }
        assertFalse(main.isFinishing)
        main.onBackPressed()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { main.isFinishing }
    }

    @Test
    fun everyTabSurvivesTheScreenBeingRecreated() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        for (item in listOf(R.id.bnHome, R.id.bnGames, R.id.bnText, R.id.bnTrending, R.id.bnSettings)) {
            controller.get().findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = item
            controller.get().supportFragmentManager.executePendingTransactions()
            // recreate() tears the activity down and rebuilds it from saved state. Whatever tab
            // was open before, home is expected afterwards.
            controller.recreate()
            controller.get().supportFragmentManager.executePendingTransactions()
            assertTrue(shown(controller.get()) is HomeFragment)
        }
    }

    /** Clicks Rate Us, Share App, More App and Feedback in list and checks what each starts. */
    private fun followCommunicateRows(main: MainActivity, list: RecyclerView, mailApp: ComponentName?) {
        val rows = rows(list)
        // The labels fix the row order that the index-based clicks below depend on.
        assertEquals(listOf("Rate Us", "Share App", "More App", "Feedback"), rows.map { it.findViewById<TextView>(R.id.childMenuTextView).text })
        rows[0].performClick()
        // Rate Us opens a market: URI for the app's own package.
        assertEquals("market://details?id=com.romanticgifstickers", shadowOf(main).nextStartedActivity.dataString)
        rows[1].performClick()
        // Share App wraps a send intent in a chooser titled "Share With:", and the rateShare
        // string rides as EXTRA_TEXT on the inner intent.
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals("Share With:", chooser.getStringExtra(Intent.EXTRA_TITLE))
        assertEquals(main.getString(R.string.rateShare), chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        rows[2].performClick()
        assertEquals(main.getString(R.string.moreAppLink), shadowOf(main).nextStartedActivity.dataString)
        rows[3].performClick()
        val mail = shadowOf(main).nextStartedActivity
        // Feedback starts nothing when no activity can take the mail intent. When one can, the
        // intent names that activity's component and carries mailId as the only recipient.
        if (mailApp == null) assertNull(mail) else {
            assertEquals(mailApp, mail.component)
            assertEquals(listOf(main.getString(R.string.mailId)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        }
    }

    @Test
    fun sideMenuCommunicateRowExpandsToTheAppActions() {
        val gmail = ComponentName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail")
        // Registers a compose activity that accepts ACTION_SEND of text/html in the default
        // category, so Feedback has a mail app to target.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(gmail)
            addIntentFilterForActivity(gmail, IntentFilter(Intent.ACTION_SEND, "text/html").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The side menu holds exactly one top-level row, and single() fails otherwise.
        val communicate = rows(main.findViewById(R.id.rvSideMenuData)).single()
        assertEquals("Communicate", communicate.findViewById<TextView>(R.id.tvSideMenuMainViewTitle).text)
        communicate.performClick()
        // After expanding, the row's icon must be the one built from the remove drawable.
        assertEquals(R.drawable.ic_baseline_remove_24, shadowOf(communicate.findViewById<ImageView>(R.id.ivSideMenuExpandIcon).drawable).createdFromResId)
        val subList = communicate.findViewById<RecyclerView>(R.id.rvSideMenuSubList)
        assertEquals(View.VISIBLE, subList.visibility)
        followCommunicateRows(main, subList, gmail)
    }

    @Test
    fun settingsTabOffersTheSameActionsAndNoMailAppMeansNoFeedback() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.bnSettings
        main.supportFragmentManager.executePendingTransactions()
        // The settings screen's rvMoreApp list carries the same four rows. No mail activity is
        // registered in this test, so Feedback is expected to start nothing.
        followCommunicateRows(main, shown(main).requireView().findViewById(R.id.rvMoreApp), null)
    }

    @Test
    fun updateResultsAreToldWithoutAStore() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        assertNull(ShadowToast.getTextOfLatestToast())
        mapOf(Activity.RESULT_OK to "Update success! Result Code: -1", Activity.RESULT_CANCELED to "Update canceled by user! Result Code: 0",
            1 to "Update Failed! Result Code: 1").forEach { (code, text) ->
            shadowOf(main).callOnActivityResult(123, code, null)
            assertEquals(text, ShadowToast.getTextOfLatestToast())
        }
        controller.pause().stop().destroy()
    }

    @Test
    fun flexibleUpdateDownloadsWithoutToastsAndIsOfferedOnReturn() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // Play's own fake update manager stands where the store's would; these machines have none.
        val store = FakeAppUpdateManager(main).apply { setUpdateAvailable(2) }
        // The private appUpdateManager field is replaced through reflection after setup, so only
        // the checks that follow use the fake.
        MainActivity::class.java.getDeclaredField("appUpdateManager").apply { isAccessible = true }.set(main, store)
        // Cycling back to resume makes the activity check for updates again, now against the fake.
        controller.pause().stop().restart().resume()
        // Waits until the activity has started an update flow on the fake, which is when its
        // confirmation dialog is marked visible.
        idleUntil { store.isConfirmationDialogVisible }
        store.userAcceptsUpdate()
        store.downloadStarts()
        store.setBytesDownloaded(512)
        idleUntil { true }
        // Download progress events must not raise the listener's debug toast.
        assertFalse(ShadowToast.showedToast("InstallStateUpdatedListener: state: 2"))
        controller.pause().stop()
        // The download finishes while the activity is stopped, so the "ready" notice has to come
        // from the checks made on return.
        store.downloadCompletes()
        controller.restart().resume()
        val ready = ArrayList<View>()
        // findViewsWithText appends its matches to ready, so the loop ends once any view with that
        // text exists.
        idleUntil { main.window.decorView.findViewsWithText(ready, "New app is ready!", View.FIND_VIEWS_WITH_TEXT); ready.isNotEmpty() }
    }
}

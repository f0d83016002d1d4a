/*
 * Launches MainActivity against the stub backend, waits for the three home lists to get adapters,
 * then reads the AppData that the Koin-held view model holds. It checks the image list's row
 * titles against the loaded category names. It then clicks rows and checks each started activity's
 * class and the AppData in its "bundle" extra.
 */
package ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.AppData
import app.viewmodel.AppDataViewModel
import com.calvolia.activities.activity.GifSeeAllImageActivity
import com.calvolia.activities.activity.ImageSeeAllImageActivity
import com.calvolia.activities.activity.MainActivity
import com.calvolia.activities.activity.WallpaperMainActivity
import com.calvolia.activities.video.VideoActivity
import com.romanticgifstickers.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import support.AppTest

/** The home tab's rows open the four screens, and the GIF and image rows their grids. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest : AppTest() {
    @Test
    fun homeRowsOpenTheirScreensWithTheAppData() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val lists = listOf(R.id.rvHomeCategory, R.id.rvHomeGif, R.id.rvHomeImage).map { main.findViewById<RecyclerView>(it) }
        // Adapters may not be set right after setup, so the main looper is run until all three
        // lists have one.
        idleUntil { lists.all { it.adapter != null } }
        val appData = GlobalContext.get().get<AppDataViewModel>().getAppDataLiveData().value!!
        // Waiting until the child count matches means the title comparison below sees a row for
        // every category.
        idleUntil { lists[2].childCount == appData.imageData.category.size }
        assertEquals(appData.imageData.category.map { it.name }, (0 until lists[2].childCount).map { lists[2].getChildAt(it).findViewById<TextView>(R.id.title).text.toString() })
        // The recorded started intent is taken off the queue, so each call sees only the activity
        // its own click started.
        fun open(list: RecyclerView, row: Int, button: Int): Pair<String, Bundle> {
            idleUntil { list.childCount > row }
            list.getChildAt(row).findViewById<View>(button).performClick()
            val started = shadowOf(main).nextStartedActivity
            val bundle = started.getBundleExtra("bundle")!!
            assertEquals(appData, bundle.getParcelable<AppData>("appData"))
            return started.component!!.className to bundle
        }
        // Row index picks the screen, so row 3 must open VideoActivity.
        listOf(GifSeeAllImageActivity::class, ImageSeeAllImageActivity::class, WallpaperMainActivity::class, VideoActivity::class)
            .forEachIndexed { row, screen -> assertEquals(screen.java.name, open(lists[0], row, R.id.openButton).first) }
        // List i + 1 pairs with grid i: rvHomeGif with GifSeeAllImageActivity, and rvHomeImage
        // with ImageSeeAllImageActivity.
        listOf(GifSeeAllImageActivity::class, ImageSeeAllImageActivity::class).forEachIndexed { i, grid ->
            val (screen, bundle) = open(lists[i + 1], 0, R.id.categoryImage)
            assertEquals(grid.java.name, screen)
            assertEquals(0, bundle.getInt("position"))
        }
    }
}

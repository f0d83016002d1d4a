/*
 * Opens the grid screens with AppData parsed from the stub JSON, passed as the "appData"
 * parcelable inside a "bundle" extra with an optional "position". Tapping a GIF or image cell must
 * download the served file into public Downloads. It must then start a chooser whose stream is a
 * provider URI for that file. A wallpaper cell instead starts WallpaperActivity, whose buttons set
 * the wallpaper, share the image and finish the screen. mirrorDeviceStorage runs before each test,
 * so the Downloads reads below have storage to work with.
 */
package com.calvolia.activities.activity

import android.app.Activity
import android.app.WallpaperManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.model.AppDataConverter
import com.romanticgifstickers.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import support.AppTest
import support.mirrorDeviceStorage
import java.io.File

/**
 * The GIF, image and wallpaper grids with the app data the backend serves; a tapped cell's
 * file is downloaded from the backend and shared, a wallpaper opens its own screen.
 */
@RunWith(RobolectricTestRunner::class)
class MediaGridTest : AppTest() {
    private val downloads get() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

    @Before
    fun storage() = mirrorDeviceStorage()

    private fun <T : AppCompatActivity> open(screen: Class<T>, position: Int?): T {
        val json = File("stubs/backend/files/appData/appData.json").readText().replace("{{baseUrl}}", backend.baseUrl)
        val bundle = Bundle()
        bundle.putParcelable("appData", AppDataConverter().fromJson(json))
        // A null position leaves the key out of the bundle altogether, which is not the same as
        // passing -1.
        position?.let { bundle.putInt("position", it) }
        return Robolectric.buildActivity(screen, Intent(RuntimeEnvironment.getApplication(), screen).putExtra("bundle", bundle)).setup().get()
    }

    private fun grid(screen: Activity): RecyclerView {
        val grid = screen.findViewById<RecyclerView>(R.id.rvHomeGifActivity)
        idleUntil { grid.childCount > 0 }
        return grid
    }

    /**
     * findViewHolderForAdapterPosition returns null for cells that are not laid out, and the !!
     * then fails the test.
     */
    private fun tap(grid: RecyclerView, position: Int) =
        grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.imageViewId).performClick()

    /** Waits for the share chooser and checks it offers [name] from Downloads, holding [served]'s bytes. */
    private fun assertShared(screen: Activity, name: String, served: String) {
        // The download runs off the main thread, so the test waits until an activity start is
        // queued. peek leaves it in the queue for nextStartedActivity.
        idleUntil { shadowOf(screen).peekNextStartedActivity() != null }
        val chooser = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Uri.parse("content://com.romanticgifstickers.provider/external/Download/$name"), share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        // The saved file must match byte for byte the file the backend serves from
        // stubs/backend/files/media.
        assertArrayEquals(File("stubs/backend/files/media/$served").readBytes(), File(downloads, name).readBytes())
    }

    @Test
    fun gifGridSharesTheTappedGif() {
        val screen = open(GifSeeAllImageActivity::class.java, 0)
        // Position 0 picks the first GIF category, Hug, whose name becomes the title.
        assertEquals("Hug", screen.supportActionBar!!.title)
        val grid = grid(screen)
        assertEquals(2, grid.adapter!!.itemCount)
        tap(grid, 1)
        assertShared(screen, "image.gif", "gif/Hug/1.gif")
    }

    @Test
    fun imageGridSharesTheTappedImage() {
        val screen = open(ImageSeeAllImageActivity::class.java, null)
        // With no position the title is the collection one, and the shared file below comes from
        // the Mix category.
        assertEquals("Image Collection", screen.supportActionBar!!.title)
        val grid = grid(screen)
        assertEquals(2, grid.adapter!!.itemCount)
        tap(grid, 0)
        assertShared(screen, "image.png", "image/Mix/0.png")
    }

    @Test
    fun onlyMixIsRetitled() {
        // Per the test name, a Mix category gets a collection title while the Rose category keeps
        // its own name.
        assertEquals("Gif Collection", open(GifSeeAllImageActivity::class.java, -1).supportActionBar!!.title)
        assertEquals("Rose", open(ImageSeeAllImageActivity::class.java, 0).supportActionBar!!.title)
    }

    @Test
    fun wallpaperCellOpensItsScreenToSetShareAndCancel() {
        val screen = open(WallpaperMainActivity::class.java, null)
        assertEquals("Wallpaper Collection", screen.supportActionBar!!.title)
        tap(grid(screen), 1)
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(WallpaperActivity::class.java.name, next.component!!.className)
        // The tapped position travels on to WallpaperActivity inside the same bundle extra.
        assertEquals(1, next.getBundleExtra("bundle")!!.getInt("position"))
        val wallpaper = Robolectric.buildActivity(WallpaperActivity::class.java, next).setup().get()

        wallpaper.findViewById<View>(R.id.btnSetAs).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Wallpaper set successfully.", ShadowToast.getTextOfLatestToast())
        // Robolectric's shadow WallpaperManager keeps the bitmap that was set, so its presence
        // shows the system wallpaper was written.
        assertNotNull(shadowOf(WallpaperManager.getInstance(wallpaper)).getBitmap(WallpaperManager.FLAG_SYSTEM))

        wallpaper.findViewById<View>(R.id.btnShare).performClick()
        assertShared(wallpaper, "image.png", "wallpaper/Mix/1.png")

        wallpaper.findViewById<View>(R.id.btnCancel).performClick()
        // Cancel finishes the wallpaper screen without starting anything else.
        assertTrue(wallpaper.isFinishing)
    }
}

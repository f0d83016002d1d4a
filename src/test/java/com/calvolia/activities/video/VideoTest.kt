/*
 * Covers the video path. VideoActivity lists a category, and tapping a thumbnail starts
 * VideoPlayActivity with "VideoUrl" and "VideoSize" extras. That screen plays through the
 * process-wide PlayerHolder.player, lists videos with VideoAdapter2, and downloads the playing
 * file to Downloads before sharing it. playing() reads the current media item's URI from that
 * shared player, so the assertions check what was loaded rather than what a view displays. A
 * separate test hands setMediaSourceFromUrl a proxy player to see which media source type each URL
 * ending produces.
 */
package com.calvolia.activities.video

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.AppDataConverter
import app.player.PlayerHolder
import app.player.setMediaSourceFromUrl
import app.video.VideoAdapter2
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.romanticgifstickers.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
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
import java.lang.reflect.Proxy

/**
 * A video cell opens the player screen, which plays it through the shared player, lists the
 * category's videos and downloads the playing one from the backend to share it.
 */
@RunWith(RobolectricTestRunner::class)
class VideoTest : AppTest() {
    @Before
    fun storage() = mirrorDeviceStorage()

    /**
     * Each !! fails the test if there is no player, no current item or no local configuration.
     */
    private fun playing() = PlayerHolder.player!!.currentMediaItem!!.localConfiguration!!.uri.toString()

    @Test
    fun videoCellPlaysListsAndDownloadsTheVideo() {
        val json = File("stubs/backend/files/appData/appData.json").readText().replace("{{baseUrl}}", backend.baseUrl)
        val served = AppDataConverter().fromJson(json)
        // Another category ahead of the served one: the screen shows the last, and plays from it.
        val appData = served.copy(videoData = served.videoData.copy(category = listOf(served.videoData.category[0].copy(name = "Kiss")) + served.videoData.category))
        val bundle = Bundle().apply { putParcelable("appData", appData) }
        val videos = Robolectric.buildActivity(VideoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), VideoActivity::class.java).putExtra("bundle", bundle)).setup().get()
        assertEquals("Video Collection", videos.supportActionBar!!.title)
        val grid = videos.findViewById<RecyclerView>(R.id.rvHomeGifActivity)
        // Two cells, matching the two videos of the served category.
        assertEquals(2, grid.adapter!!.itemCount)
        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.videoThumbnail).performClick()
        val next = shadowOf(videos).nextStartedActivity
        assertEquals(VideoPlayActivity::class.java.name, next.component!!.className)
        // Cell 1 carries the served category's second video, Mix/1.mp4, together with that video's
        // size from the stub file.
        assertEquals(backend.baseUrl + "media/video/Mix/1.mp4", next.getStringExtra("VideoUrl"))
        assertEquals(1702L, next.getLongExtra("VideoSize", 0))

        val player = Robolectric.buildActivity(VideoPlayActivity::class.java, next).setup().get()
        assertEquals(backend.baseUrl + "media/video/Mix/1.mp4", playing())
        assertEquals(1, player.findViewById<FrameLayout>(R.id.adContainer1).childCount)
        // The screen lays the list out itself: the banner stand-in leaves it room for its cells.
        val list = player.findViewById<RecyclerView>(R.id.rvHomeGifActivity)
        // Cells exist only after a layout pass, so the test waits for the first one before
        // measuring and tapping.
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        assertTrue(list.height > 0)
        // Tapping a list cell replaces the item loaded in the same shared player.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.videoImage).performClick()
        assertEquals(backend.baseUrl + "media/video/Mix/0.mp4", playing())
        // A list of the second category plays that category's videos.
        list.adapter = VideoAdapter2(appData.videoData.category[1], appData, player, player.resources.displayMetrics.widthPixels)
        idleUntil { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.videoImage).performClick()
        assertEquals(backend.baseUrl + "media/video/Mix/1.mp4", playing())

        // The fullscreen icon moves the video to the full-screen view laid over the screen, and back.
        val inline = player.findViewById<PlayerView>(R.id.playerView)
        inline.findViewById<View>(R.id.exo_fullscreen_icon).performClick()
        val root = inline.rootView as ViewGroup
        // The full-screen view is the last child added to the root view.
        val full = root.getChildAt(root.childCount - 1) as PlayerView
        // The single PlayerHolder player is handed between the two views, and whichever view is
        // not in use is hidden.
        assertSame(PlayerHolder.player, full.player)
        assertEquals(View.GONE, inline.visibility)
        full.findViewById<View>(R.id.exo_fullscreen_icon).performClick()
        assertSame(PlayerHolder.player, inline.player)
        assertEquals(View.GONE, full.visibility)

        // The download saves the video that is playing, Mix/1.mp4 after the adapter swap, under a
        // fixed file name.
        player.findViewById<View>(R.id.btnDownload).performClick()
        idleUntil { shadowOf(player).peekNextStartedActivity() != null }
        val chooser = shadowOf(player).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(Uri.parse("content://com.romanticgifstickers.provider/external/Download/com.romanticgifstickers.mp4"),
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "com.romanticgifstickers.mp4")
        assertArrayEquals(File("stubs/backend/files/media/video/Mix/1.mp4").readBytes(), saved.readBytes())
        // Once the download has finished, the bar and the label both read 100.
        assertEquals(100, player.findViewById<ProgressBar>(R.id.progressBar).progress)
        assertEquals("Progress 100%", player.findViewById<TextView>(R.id.txtProgressPercent).text.toString())
    }

    @Test
    fun failedDownloadSaysSo() {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity::class.java)
            .putExtra("VideoUrl", backend.baseUrl + "media/video/Mix/9.mp4").putExtra("VideoSize", 1701L)
        val player = Robolectric.buildActivity(VideoPlayActivity::class.java, intent).setup().get()
        player.findViewById<View>(R.id.btnDownload).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun onlyPlaylistEndingsPlayAsHls() {
        var source: MediaSource? = null
        // The dynamic proxy implements ExoPlayer, records the argument of any setMediaSource call
        // and returns null otherwise, so no real player has to be built.
        val player = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ExoPlayer::class.java)) { _, method, args ->
            if (method.name == "setMediaSource") source = args[0] as MediaSource
            null
        } as ExoPlayer
        val context = RuntimeEnvironment.getApplication()
        // Both .m3u8 and .m3u endings are expected to give an HLS source.
        for (url in listOf("http://h/a.m3u8", "http://h/a.m3u")) {
            player.setMediaSourceFromUrl(context, url)
            assertTrue(url, source is HlsMediaSource)
        }
        // A query string after .m3u8 makes the URL progressive, which shows the check looks at the
        // very end of the whole URL string.
        for (url in listOf("http://h/a.mp4", "http://h/a.m3u8?x=1")) {
            player.setMediaSourceFromUrl(context, url)
            assertTrue(url, source is ProgressiveMediaSource)
        }
    }
}

/*
 * Plays a video URL from the intent with the shared PlayerHolder, lists the first category's
 * videos in a horizontal row, and downloads the current video to a fixed file and then offers it
 * in a share chooser. onCreate reads "VideoUrl" and "VideoSize", and playVideo stores them in vurl
 * and videoSize, so the download button fetches whatever playVideo was last given. The row waits
 * for the view model's LiveData, which onDataLoaded stores before building it. The download runs
 * in an AsyncTask that reports (bytes, size) pairs to the UI thread, where (100, 100) starts
 * sharing and -1 marks failure.
 */
package com.calvolia.activities.video

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.AppData
import app.player.PlayerHolder
import app.player.preparePlayer
import app.player.setMediaSourceFromUrl
import app.video.VideoAdapter2
import app.viewmodel.AppDataViewModel
import com.calvolia.common.ApplicationGlobal
import com.google.android.exoplayer2.ui.PlayerView
import com.romanticgifstickers.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import ids.ResourceIds
import base.BaseActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class VideoPlayActivity : BaseActivity() {
    private lateinit var applicationGlobal: ApplicationGlobal
    /**
     * The Koin viewModel delegate resolves the view model lazily, on first access.
     */
    private val viewModel : AppDataViewModel by viewModel()
    /**
     * Stays null until the LiveData delivers data, and setupContent dereferences it with !!, so
     * setupContent runs only from onDataLoaded.
     */
    private var appData: AppData? = null

    private lateinit var rvHomeGifActivity: RecyclerView

    private fun setupContent() {
        supportActionBar!!.title = if(appData!!.videoData.category[0].name == "Mix"){
            "Video Collection"
        }else{
            appData!!.videoData.category[0].name
        }
        supportActionBar!!.subtitle = ""

        rvHomeGifActivity = findViewById(R.id.rvHomeGifActivity)
        rvHomeGifActivity.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rvHomeGifActivity.setItemViewCacheSize(appData!!.videoData.category.size)
        rvHomeGifActivity.adapter = VideoAdapter2(appData!!.videoData.category[0],appData!!, this@VideoPlayActivity, applicationGlobal.screenWidth)
    }

    private lateinit var progressBar: ProgressBar
    private lateinit var txtProgressPercent: TextView
    /**
     * Kept so onDestroy can cancel a running download.
     */
    private var downloadTask: VideoDownloadTask? = null
    private lateinit var vurl: String
    /**
     * Expected byte length of the video, used as the progress denominator; it is 0 when the intent
     * lacks "VideoSize".
     */
    private var videoSize:Long = 0

    /**
     * An AsyncTask can execute only once, so each click builds a new task; the reference to any
     * earlier task is replaced, not cancelled.
     */
    private fun startDownload(url: String, activity: Activity) {
        downloadTask = VideoDownloadTask(
            activity,
            progressBar,
            txtProgressPercent,
            videoSize
        )
        downloadTask!!.execute(url)
    }

    /**
     * The progress type pairs bytes downloaded with the total size, and the String result is not
     * read.
     */
    @SuppressLint("StaticFieldLeak")
    private class VideoDownloadTask(
        private val activity: Activity,
        private val progressBar: ProgressBar,
        private val txtProgressPercent: TextView,
        private val videoSize:Long
    ) : AsyncTask<String, Pair<Int,Long>, String>() {

        override fun doInBackground(vararg params: String): String {
            try {
                // Downloads folder on API 30+, external storage root below
                val path = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                    File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString())
                }else
                    File(Environment.getExternalStorageDirectory().toString())

                // The fixed name makes each download replace the previous file, and shareVideo
                // rebuilds the same path to find it.
                val fileName = "com.romanticgifstickers.mp4"
                val file = File(path, fileName)
                if (file.exists()) {
                    file.delete()
                }

                file.createNewFile()

                var inputStream: InputStream? = null
                var outputStream: FileOutputStream? = null

                try {
                    val url = URL(params[0])
                    val connection = url.openConnection() as HttpURLConnection
                    connection.requestMethod = "GET"
                    connection.connect()

                    // The total comes from the caller's videoSize, not from the HTTP response.
                    val fileLength = videoSize

                    inputStream = connection.inputStream
                    outputStream = FileOutputStream(file)

                    val buffer = ByteArray(4096)
                    var bytesRead: Int
                    var downloadedBytes = 0

                    // read returns -1 at end of stream; the also block stores each chunk's length
                    // in bytesRead.
                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        outputStream?.write(buffer, 0, bytesRead)
                        downloadedBytes += bytesRead
                        // Sends one progress pair for each chunk read, which is at most 4096
                        // bytes.
                        publishDownloadProgress(downloadedBytes to fileLength)
                    }

                    outputStream?.flush()
                    // The pair (100, 100) is the completion signal; a partial count of 100 bytes
                    // comes with the video's size, so it is not taken for it.
                    publishDownloadProgress(100 to 100L)

                } catch (e: IOException) {
                    e.printStackTrace()
                    // Covers failures while connecting or streaming; the outer catch covers
                    // failures creating the file.
                    publishDownloadProgress(-1 to -1L)
                } finally {
                    inputStream?.close()
                    outputStream?.close()
                }

            } catch (e: IOException) {
                e.printStackTrace()
                publishDownloadProgress(-1 to -1L)
            }

            return ""
        }

        fun publishDownloadProgress(progressDetails: Pair<Int, Long>) {
            publishProgress(progressDetails)
        }

        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
        }
        /**
         * AsyncTask calls this on the UI thread, and a -1 or 100 first value is checked on the
         * same call as the percentage.
         */
        override fun onProgressUpdate(vararg progress: Pair<Int, Long>?) {
            // Completion is detected from both values, and checked before the percentage update
            // that follows.
            if(progress[0]!!.first == 100 && progress[0]!!.second == 100L){
                Toast.makeText(activity, "File downloaded successfully", Toast.LENGTH_SHORT).show()
                // Since this already runs on the UI thread, runOnUiThread runs shareVideo at once.
                activity.runOnUiThread {
                    shareVideo(this)
                }
            }
            if (progress[0]!!.second > 0) {
                // For example, (8192, 16384) gives 8192 / 16384 * 100 = 50, and the completion
                // pair gives 100; the failure pair (-1, -1) and a zero size skip this block.
                val percent = (progress[0]!!.first.toDouble() / progress[0]!!.second.toDouble() * 100).toInt()
                progressBar.progress = percent

                // Update the progress text
                txtProgressPercent.text = "Progress $percent%"
            }
            if ((progress[0]!!.first == -1)){
                Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show()
            }
        }

        private fun shareVideo(task: VideoDownloadTask) {

            // Must resolve to the same folder and name that doInBackground wrote.
            val path = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
             File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString())
            }else
                File(Environment.getExternalStorageDirectory().toString())

            val fileName = "com.romanticgifstickers.mp4"
            val file = File(path, fileName)

            // FileProvider only returns a URI if a provider with the authority package name plus
            // ".provider" is declared and its paths cover this folder.
            val uri: Uri = FileProvider.getUriForFile(
                task.activity,
                task.activity.applicationContext.packageName + ".provider",
                file
            )
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "*/*"
            // Lets the app chosen in the chooser read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.putExtra(Intent.EXTRA_TEXT, "\n You can also download this app: ${task.activity.resources.getString(R.string.rateShare)}")
            task.activity.startActivity(Intent.createChooser(intent, "Share Video By:"))
        }
    }

    private fun onDownloadClick(activity: VideoPlayActivity,view: View) {
        // Downloads the URL that playVideo last stored.
        startDownload(vurl,activity)
    }
    private fun onDataLoaded(activity: VideoPlayActivity, appData: AppData?) {
        // Called on every LiveData emission, so each new AppData rebuilds the row.
        activity.appData = appData
        setupContent()
    }



    fun playVideo(videoUrl: String,activity: Activity, size: Long){
        // Stored so a later download click fetches this video and measures its progress against
        // this size.
        videoSize = size
        vurl = videoUrl
        // The player is attached to the playerView before its media source is set and playback
        // starts.
        PlayerHolder.player!!.preparePlayer(findViewById<PlayerView>(ResourceIds.playerView), true)
        PlayerHolder.player!!.setMediaSourceFromUrl(activity, videoUrl)
        PlayerHolder.play()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applicationGlobal = (applicationContext as ApplicationGlobal)
        setContentView(R.layout.activity_video)
        progressBar = findViewById(R.id.progressBar)
        txtProgressPercent = findViewById(R.id.txtProgressPercent)
        applicationGlobal.loadBannerAd(this,findViewById<FrameLayout>(ResourceIds.adContainer1),resources.getString(R.string.admobBannerId2))
        // The observer is bound to this activity's lifecycle, so it stops receiving data after
        // destruction.
        viewModel.getAppDataLiveData().observe(this) { onDataLoaded(this,it) }
        val url = intent.getStringExtra("VideoUrl")
        val size = intent.getLongExtra("VideoSize",0)
        videoSize = size
        // Throws if the intent has no "VideoUrl" extra.
        vurl = url!!
        playVideo(url,this,size)
        findViewById<AppCompatImageView>(ResourceIds.btnDownload).setOnClickListener {
            onDownloadClick(this,it)
        }
    }
    override fun onDestroy() {
        // Once cancelled, an AsyncTask no longer delivers progress, so no toast or share chooser
        // fires for a destroyed activity.
        downloadTask?.cancel(true)
        PlayerHolder.release()
        super.onDestroy()
    }
    override fun onPause() {
        super.onPause()
        // Pauses the shared player whenever this screen leaves the foreground.
        PlayerHolder.pause()
    }

}

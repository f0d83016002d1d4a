/*
 * Shows a two-column grid of videos for one category taken from the AppData parcelable in the
 * intent's "bundle" extra, and pauses or releases the shared PlayerHolder player when the activity
 * pauses or is destroyed.
 */
package com.calvolia.activities.video

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.AppData
import app.player.PlayerHolder
import com.calvolia.common.ApplicationGlobal
import com.romanticgifstickers.R
import base.BaseActivity
import app.video.VideoAdapter

class VideoActivity : BaseActivity() {
    private lateinit var rvHomeGifActivity: RecyclerView
    private lateinit var applicationGlobal: ApplicationGlobal

    private fun setupRecyclerView() {
        val bundle = intent.getBundleExtra("bundle")!!
        val appData = bundle.getParcelable<AppData>("appData")!!

        // A missing "position" key or a value of -1 falls back to the last category, so with 3
        // categories the grid shows index 2.
        val position = if (bundle.containsKey("position") && bundle.getInt("position") != -1){
            bundle.getInt("position")
        }else{
            appData.videoData.category.size -1
        }

        // A category named "Mix" gets the title "Video Collection"; any other category shows its
        // own name.
        supportActionBar!!.title = appData.videoData.category[position].let {
            if(it.name == "Mix") "Video Collection" else it.name
        }

        rvHomeGifActivity = findViewById(R.id.rvHomeGifActivity)
        rvHomeGifActivity.layoutManager = GridLayoutManager(applicationContext, 2)
        rvHomeGifActivity.setItemViewCacheSize(appData.videoData.category.size)
        // Needs applicationGlobal for the screen width, so onCreate must set it before calling
        // setupRecyclerView.
        rvHomeGifActivity.adapter = VideoAdapter(appData.videoData.category[position],appData, this@VideoActivity, applicationGlobal.screenWidth)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applicationGlobal = (applicationContext as ApplicationGlobal)
        setContentView(R.layout.activity_see_all_image)
        setupRecyclerView()
    }


    override fun onDestroy() {
        // Released before super.onDestroy so the shared player is freed while this activity still
        // exists.
        PlayerHolder.release()
        super.onDestroy()
    }
    override fun onPause() {
        super.onPause()
        PlayerHolder.pause()
    }

}

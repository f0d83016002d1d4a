/*
 * Shows the wallpapers of one category in a two-column grid. setupGridAdapter reads AppData and a
 * category position from the intent's "bundle" extra, sets the action-bar title from that category
 * and gives the category, AppData, this activity and the screen width to WallpaperAdapter.
 */
package com.calvolia.activities.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.model.AppData
import app.sidemenu.WallpaperAdapter
import com.calvolia.common.ApplicationGlobal
import com.romanticgifstickers.R

import base.BaseActivity

class WallpaperMainActivity : BaseActivity() {
    var viewCache = mutableMapOf<Int, View>()
    private lateinit var rvHomeGifActivity: RecyclerView
    private lateinit var applicationGlobal: ApplicationGlobal
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applicationGlobal = applicationContext as ApplicationGlobal
        setContentView(R.layout.activity_see_all_image)
        setupGridAdapter()
    }

    private fun setupGridAdapter() {
        val bundle = intent.getBundleExtra("bundle")
        val appData = bundle!!.getParcelable<AppData>("appData")
        val categoryPosition: Int
        // Without a valid position the last category is shown
        if (bundle.containsKey("position") && bundle.getInt("position") != -1) {
            categoryPosition = bundle.getInt("position")
        } else {
            // With five categories and a position of -1 or none, index 4 is used.
            categoryPosition =
                appData!!.wallpaperData.category.size - 1
        }
        val actionBar = supportActionBar
        // A category named "Mix" gets a general title; any other category is titled with its own
        // name.
        if (appData!!.wallpaperData.category[categoryPosition].name == "Mix"
        )
            actionBar!!.title = "Wallpaper Collection"
        else
            actionBar!!.title = appData.wallpaperData.category[categoryPosition].name
        rvHomeGifActivity = findViewById<RecyclerView>(R.id.rvHomeGifActivity)
        rvHomeGifActivity.setLayoutManager(GridLayoutManager(applicationContext, 2))
        // Cache size equals the number of categories.
        rvHomeGifActivity.setItemViewCacheSize(appData.wallpaperData.category.size)
        rvHomeGifActivity.setAdapter(WallpaperAdapter(appData.wallpaperData.category[categoryPosition], appData, this@WallpaperMainActivity,  applicationGlobal.screenWidth))
    }
}

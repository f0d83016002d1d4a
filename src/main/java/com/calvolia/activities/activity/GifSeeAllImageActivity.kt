package com.calvolia.activities.activity

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import app.model.AppData
import app.sidemenu.ImageGridAdapter
import com.calvolia.common.ApplicationGlobal
import com.romanticgifstickers.R

/**
 * Shows every GIF of one category from the app data in a two-column grid.
 */
class GifSeeAllImageActivity : BaseActivity() {

    /**
     * Declaring the [rvHomeGifActivity] variable to display a
     * list of items in a scrollable container
     */
    private lateinit var rvHomeGifActivity: RecyclerView


    private lateinit var applicationGlobal: ApplicationGlobal

    /**
     * To setup the gifImage activity
     */

    private fun setupGifGrid() {

        /**
         * Fetching the bundle passed from the previous activity
         */
        val bundle: Bundle = intent.getBundleExtra("bundle")!!

        /**
         * fetching the app data object from bundle
         */
        val appData = bundle.getParcelable<AppData>("appData")

        /**
         * Initializing a new variable names [currentPosition]
         * and checking here whether the bundle has position with a value or not, if there
         * is a value with it we assign this value with a new variable
         *
         * or if not we take the last index of the list of the categories and assign it to the new variable.
         */
        val currentPosition: Int =
            if (bundle.containsKey("position") && bundle.getInt("position") != -1) {
                bundle.getInt("position")
            } else {
                appData!!.gifData.category.size - 1
            }
        supportActionBar!!.run {
            /**
             * To set the title of the activity
             */
            setTitle(if (appData!!.gifData.category[currentPosition].name == "Mix") "Gif Collection" else appData.gifData.category[currentPosition].name)
        }
        /**
         * finding the view by id to set the adapter for the recyclerview
         */
        rvHomeGifActivity = findViewById<RecyclerView>(R.id.rvHomeGifActivity)
        rvHomeGifActivity.run {
            /**
             * setting the layout manager to display the items of a list in grid view
             */

            layoutManager = GridLayoutManager(applicationContext, 2)
            /**
             * Setting the cache size of the recyclerview
             */
            setItemViewCacheSize(appData!!.gifData.category.size)
            adapter = ImageGridAdapter(
                data = appData.gifData.category[currentPosition],
                appData = appData,
                activity = this@GifSeeAllImageActivity,
                imageSize = this@GifSeeAllImageActivity.applicationGlobal.screenWidth
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applicationGlobal = applicationContext as ApplicationGlobal
        setContentView(R.layout.activity_see_all_image)
        setupGifGrid()
    }
}

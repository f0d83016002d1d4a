/*
 * Shows one wallpaper full screen and lets the user close it, share it or set it as the device
 * wallpaper. onCreate reads AppData and a position from the intent's "bundle" extra and loads the
 * image into the wallpaper view. The click handler dispatches on the tapped button's id and builds
 * the same image address again for sharing and for setting the wallpaper.
 */
package com.calvolia.activities.activity

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.model.AppData
import com.calvolia.common.ApplicationGlobal
import com.romanticgifstickers.R

import ids.ResourceIds
import base.BaseActivity

class WallpaperActivity : BaseActivity() {
    var viewCache = mutableMapOf<Int, View>()
    private var appData: AppData? = null
    /**
     * Image number inside the category folder; with position 4 the address ends in the category
     * name, "/", 4 and then the extension.
     */
    private var position: Int? = 0
    private lateinit var applicationGlobal: ApplicationGlobal

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applicationGlobal = applicationContext as ApplicationGlobal
        setContentView(R.layout.activity_wallpaper)
        // Needs a "bundle" extra holding "appData"; without it the !! throws here.
        val bundle = intent.getBundleExtra("bundle")
        appData = bundle!!.getParcelable<AppData>("appData")
        position = bundle.getInt("position")
        // The address uses the name of the first category (index 0), and the placeholder shows
        // until the image arrives.
        Glide.with(this@WallpaperActivity)
            .load(appData!!.baseUrl + appData!!.wallpaperData.url + appData!!.wallpaperData.category[0].name + "/" + position + appData!!.wallpaperData.extension)
            .thumbnail(Glide.with(this@WallpaperActivity).load(R.drawable.placholder))
            .into(findCachedViewById(ResourceIds.wallpaperImage) as AppCompatImageView)
    }

    fun onClickWallpaperhActivity(view: View) {
        try {
            when (view.id) {
                // Closes the screen through ApplicationGlobal's transition.
                R.id.btnCancel -> applicationGlobal.finishWithTransition(this)
                R.id.btnShare -> {
                    val url = appData!!.baseUrl + appData!!.wallpaperData.url + appData!!.wallpaperData.category[0].name + "/" + position + appData!!.wallpaperData.extension
                    // The extension goes along with the address to the download-and-share helper.
                    applicationGlobal.downloadAndShareImage(url,this, appData!!.wallpaperData.extension)
                }

                R.id.btnSetAs -> {
                    // Loading as a Bitmap into a custom target, not into a view, gives the image
                    // to WallpaperManager.
                    Glide.with(this@WallpaperActivity)
                        .asBitmap()
                        .load(appData!!.baseUrl + appData!!.wallpaperData.url + appData!!.wallpaperData.category[0].name + "/" + position + appData!!.wallpaperData.extension)
                        .into(object : CustomTarget<Bitmap>() {
                            // The wallpaper is set from the main-thread callback, after the outer try
                            // has returned, so setBitmap's failure is caught here.
                            override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                                try {
                                    val wallpaperManager = WallpaperManager.getInstance(this@WallpaperActivity)
                                    wallpaperManager.setBitmap(bitmap)
                                    Toast.makeText(this@WallpaperActivity, "Wallpaper set successfully.", Toast.LENGTH_SHORT).show()
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }
                            }

                            // No view holds the bitmap, so clearing needs no work.
                            override fun onLoadCleared(drawable: Drawable?) {
                            }
                        })
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    // Looks a view up by id once and keeps it for later calls
    fun findCachedViewById(resId: Int): View? {
        return viewCache.getOrPut(resId) {
            findViewById<View>(resId) ?: return null
        }
    }
}

/*
 * Shows one category's wallpapers as tall RecyclerView cells, one for each position from 0 up to
 * data.count. Each cell loads, through Glide, the URL made of baseUrl, the wallpaper path, the
 * category name, "/", the position and the wallpaper extension. Tapping the cell starts
 * WallpaperActivity. Its intent carries a Bundle under "bundle" that holds appData under "appData"
 * and the tapped position under "position".
 */
package app.sidemenu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.model.AppData
import app.model.CategoryData
import ids.ResourceIds
import com.bumptech.glide.Glide
import com.calvolia.activities.activity.WallpaperActivity
import com.calvolia.common.ApplicationGlobal
import com.romanticgifstickers.R

class WallpaperAdapter(private val data: CategoryData, private val appData: AppData, private val activity: Activity, private val imageSize: Int) : RecyclerView.Adapter<WallpaperAdapter.WallpaperHolder>() {

    class WallpaperHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onViewRecycled(holder: WallpaperHolder) {
        super.onViewRecycled(holder)
        holder.itemView.clearAnimation()
    }

    /**
     * Only appData and the position are sent, so the target screen gets no CategoryData. The
     * slide-in transition is applied to the activity after startActivity has been called.
     */
    private fun openWallpaper(holder: WallpaperHolder, view: View) {
        val applicationGlobal = (activity.applicationContext as ApplicationGlobal)
        val wallpaperActivityIntent = Intent(activity, WallpaperActivity::class.java)
        val wallpaperActivityBundle = Bundle()
        // putParcelable requires AppData to implement Parcelable.
        wallpaperActivityBundle.putParcelable("appData", appData)
        // Reads the position at tap time, not at bind time. RecyclerView returns NO_POSITION (-1)
        // while the holder is waiting for a layout after a data change, and in that case -1 is
        // what gets sent.
        wallpaperActivityBundle.putInt("position",holder.adapterPosition)
        wallpaperActivityIntent.putExtra("bundle", wallpaperActivityBundle)
        activity.startActivity(wallpaperActivityIntent)
        applicationGlobal.applySlideInTransition(activity)
    }


    /**
     * Each position is its own view type, so a holder is only reused for its own position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return data.count
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpaperHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.gif_singal_image_adapter_view, parent, false)
        val layoutParams = view.getLayoutParams() as RecyclerView.LayoutParams
        // The width is half of imageSize and the height 70 percent. For example, imageSize 1080
        // gives 540 by 756 pixels, and integer division drops any fraction.
        layoutParams.width = imageSize * 50 / 100
        layoutParams.height = imageSize * 70 / 100
        view.setLayoutParams(layoutParams)
        return WallpaperHolder(view)
    }

    override fun onBindViewHolder(holder: WallpaperHolder, position: Int) {
        // The placeholder drawable acts as the thumbnail and shows until the wallpaper has loaded.
        Glide.with(activity).load(appData.baseUrl + appData.wallpaperData.url + data.name + "/" + position + appData.wallpaperData.extension).thumbnail(Glide.with(activity).load(R.drawable.placholder)).into(holder.itemView.findViewById<AppCompatImageView>(ResourceIds.imageViewId))
        holder.itemView.findViewById<AppCompatImageView>(ResourceIds.imageViewId).setOnClickListener( object : View.OnClickListener {
            override fun onClick(view: View) {
                openWallpaper(holder, view)
            }

        })
    }
}

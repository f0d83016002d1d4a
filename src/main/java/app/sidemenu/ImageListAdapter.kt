/*
 * Shows one category's still images in RecyclerView cells, one for each position from 0 up to
 * data.count. Each cell loads, through Glide, a URL made of baseUrl, the image path, the category
 * name, "/", the position and the image extension. Tapping the cell sends that URL to the
 * application object's downloadAndShareImage.
 */
package app.sidemenu

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.model.AppData
import app.model.CategoryData
import ids.ResourceIds
import com.bumptech.glide.Glide
import com.calvolia.common.ApplicationGlobal
import com.romanticgifstickers.R

class ImageListAdapter(private val data: CategoryData, private val appData: AppData, private val activity: Activity, private val imageSize: Int) : RecyclerView.Adapter<ImageListAdapter.ImageListHolder>() {

    class ImageListHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Clears any animation left on the item view so that a reused view does not carry it into its
     * next bind.
     */
    override fun onViewRecycled(holder: ImageListHolder) {
        super.onViewRecycled(holder)
        holder.itemView.clearAnimation()
    }

    /**
     * Must build the URL exactly as onBindViewHolder does, so the shared file is the one on
     * screen. The cast fails with ClassCastException if the application is not an
     * ApplicationGlobal.
     */
    private fun openImage(position: Int, view: View) {
        (activity.applicationContext as ApplicationGlobal).downloadAndShareImage(appData.baseUrl + appData.imageData.url + data.name + "/" + position + appData.imageData.extension, activity, appData.imageData.extension)
    }

    /**
     * With one view type per position, holders are never reused across different positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return data.count
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageListHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.gif_singal_image_adapter_view, parent, false)
        val layoutParams = view.getLayoutParams() as RecyclerView.LayoutParams
        // Width and height both become imageSize * 50 / 100, for example 720 gives 360. The odd
        // value 721 also truncates to 360.
        layoutParams.width = imageSize * 50 / 100
        layoutParams.height = imageSize * 50 / 100
        view.setLayoutParams(layoutParams)

        return ImageListHolder(view)
    }

    override fun onBindViewHolder(holder: ImageListHolder, position: Int) {
        // The placeholder drawable is the thumbnail request, so it shows while the full image
        // downloads.
        Glide.with(activity).load(appData.baseUrl + appData.imageData.url + data.name + "/" + position + appData.imageData.extension).thumbnail(Glide.with(activity).load(R.drawable.placholder)).into(holder.itemView.findViewById<AppCompatImageView>(ResourceIds.imageViewId))
        holder.itemView.findViewById<AppCompatImageView>(ResourceIds.imageViewId).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                openImage(position, view)
            }

        })
    }
}

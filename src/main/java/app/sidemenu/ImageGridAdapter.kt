/*
 * Shows one category's GIFs as RecyclerView cells, one for each position from 0 up to data.count.
 * Binding a cell loads, through Glide, the URL made of baseUrl, the GIF path, the category name,
 * "/", the position and the GIF extension. Tapping the cell passes that same URL and extension to
 * the application object's downloadAndShareImage.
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

class ImageGridAdapter(private val data: CategoryData, private val appData: AppData, private val activity: Activity, private val imageSize: Int) : RecyclerView.Adapter<ImageGridAdapter.ImageGridHolder>() {

    class ImageGridHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onViewRecycled(holder: ImageGridHolder) {
        super.onViewRecycled(holder)
        holder.itemView.clearAnimation()
    }

    /**
     * Rebuilds the same URL that onBindViewHolder loaded. The cast throws ClassCastException if
     * the application object is not an ApplicationGlobal.
     */
    private fun openImage(position: Int,view: View) {
        (activity.applicationContext as ApplicationGlobal).downloadAndShareImage(appData.baseUrl + appData.gifData.url + data.name + "/" + position + appData.gifData.extension, activity,appData.gifData.extension)
    }

    /**
     * Returning the position gives every item its own view type. RecyclerView then reuses a
     * recycled holder only for that same position and creates a new one for every other position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemCount(): Int {
        return data.count
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageGridHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.gif_singal_image_adapter_view, parent, false)
        val layoutParams = view.getLayoutParams() as RecyclerView.LayoutParams
        // Integer math truncates. With imageSize 1081, 1081 * 50 = 54050, and / 100 gives 540
        // pixels. The cell is square, about half of imageSize on each side.
        layoutParams.width = imageSize * 50 / 100
        layoutParams.height = imageSize * 50 / 100
        view.setLayoutParams(layoutParams)
        return ImageGridHolder(view)
    }

    override fun onBindViewHolder(holder: ImageGridHolder, position: Int) {
        Glide.with(activity).load(appData.baseUrl + appData.gifData.url + data.name + "/" + position + appData.gifData.extension).thumbnail(Glide.with(activity).load(R.drawable.placholder)).into(holder.itemView.findViewById<AppCompatImageView>(ResourceIds.imageViewId))
        // The listener keeps the position from this bind, so a tap opens the item this holder was
        // last bound to.
        holder.itemView.findViewById<AppCompatImageView>(ResourceIds.imageViewId).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                openImage(position,view)
            }
        })
    }

}

/*
 * Lists GIF categories as tiles, each with a title and a remote preview image, and opens
 * GifSeeAllImageActivity when a tile is tapped. Titles come from the gifData list passed in, while
 * the image URL is built from appData.gifData at the same position. A tapped tile sends its
 * position and the AppData parcelable in a Bundle under the "bundle" extra.
 */
package app.video

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.model.AppData
import app.model.CategoryData
import com.bumptech.glide.Glide
import com.calvolia.activities.activity.GifSeeAllImageActivity
import com.romanticgifstickers.R
import ids.ResourceIds

class GifAdapter(private var gifData: List<CategoryData>,private var appData: AppData, private var activity: Activity, private var screenWidth: Int) : RecyclerView.Adapter<GifAdapter.GifHolder>() {



    class GifHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Each position is its own view type, so holders are not shared across positions.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GifHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.extra_category_view, parent, false)
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        // Tiles are 45% of the screen width wide and 50% of it tall, so a 1080 px screen gives 486
        // by 540.
        layoutParams.width = (screenWidth * 45) / 100
        layoutParams.height = (screenWidth * 50) / 100
        view.layoutParams = layoutParams
        return GifHolder(view)
    }

    override fun getItemCount(): Int {
        // Titles come from gifData, but thumbnails index appData.gifData.category by the same position,
        // so both lists must line up entry for entry.
        return gifData.size
    }

    override fun onBindViewHolder(holder: GifHolder, position: Int) {
        holder.itemView.findViewById<AppCompatTextView>(ResourceIds.title).text = gifData[position].name
        // The preview is the file named 0 in the category folder: baseUrl, then the GIF path, the
        // category name, "/0" and the extension. The placeholder drawable shows until that file
        // loads.
        Glide.with(activity)
            .load("${appData.baseUrl}${appData.gifData.url}${appData.gifData.category[position].name}/0${appData.gifData.extension}")
            .thumbnail(Glide.with(activity).load(R.drawable.placholder))
            .into(holder.itemView.findViewById<AppCompatImageView>(ResourceIds.categoryImage))
        holder.itemView.findViewById<AppCompatImageView>(ResourceIds.categoryImage).setOnClickListener { openGifActivity(this, holder,it) }
    }


    // Clears any running animation on the item view
    override fun onViewRecycled(holder: GifHolder) {
        super.onViewRecycled(holder)
        holder.itemView.clearAnimation()
    }

    private fun openGifActivity(adapter: GifAdapter, holder: GifHolder, view: View) {
        val intent = Intent(adapter.activity, GifSeeAllImageActivity::class.java)
        val args = Bundle()
        // adapterPosition is read at tap time, so the receiving screen gets the tile's current
        // index.
        args.putInt("position", holder.adapterPosition)
        args.putParcelable("appData", adapter.appData)
        intent.putExtra("bundle", args)
        adapter.activity.startActivity(intent)
    }


}

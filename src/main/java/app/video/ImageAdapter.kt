/*
 * Lists image categories as tiles, each with a name from imageData and a preview built from
 * appData.imageData, and a tap opens ImageSeeAllImageActivity. The tapped position and the AppData
 * parcelable travel in a Bundle under the "bundle" extra.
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
import com.calvolia.activities.activity.ImageSeeAllImageActivity
import com.romanticgifstickers.R
import ids.ResourceIds

class ImageAdapter(private var imageData: List<CategoryData>,private var appData: AppData, private var activity: Activity, private var screenWidth: Int) : RecyclerView.Adapter<ImageAdapter.ImageHolder>() {



    class ImageHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * There is one view type per position, so a recycled holder only returns to the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.extra_category_view, parent, false)

        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        // Tiles are 45% of screenWidth wide and 50% of it tall; after integer division, 1080 px
        // gives 486 by 540.
        layoutParams.width = (screenWidth * 45) / 100
        layoutParams.height = (screenWidth * 50) / 100
        view.layoutParams = layoutParams
        return ImageHolder(view)
    }

    /**
     * imageData sets the count, yet the preview URL indexes appData.imageData.category with the
     * same position. Both lists must therefore share their order and be at least this long.
     */
    override fun getItemCount(): Int {
        return imageData.size
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        holder.itemView.findViewById<AppCompatTextView>(ResourceIds.title).text = imageData[position].name
        // Loads file 0 of the category folder as the preview and shows the placeholder drawable
        // until it arrives.
        Glide.with(activity)
            .load("${appData.baseUrl}${appData.imageData.url}${appData.imageData.category[position].name}/0${appData.imageData.extension}")
            .thumbnail(Glide.with(activity).load(R.drawable.placholder))
            .into(holder.itemView.findViewById<AppCompatImageView>(ResourceIds.categoryImage))

        holder.itemView.findViewById<AppCompatImageView>(ResourceIds.categoryImage).setOnClickListener { openImageActivity(this, holder, it) }
    }



    // Clears any running animation on the item view
    override fun onViewRecycled(holder: ImageHolder) {
        super.onViewRecycled(holder)
        holder.itemView.clearAnimation()
    }

    private fun openImageActivity(adapter: ImageAdapter, holder: ImageHolder, view: View) {
        val intent = Intent(adapter.activity, ImageSeeAllImageActivity::class.java)
        val args = Bundle()
        // The position is taken at tap time through adapterPosition, so it matches the tile's
        // current place in the list.
        args.putInt("position", holder.adapterPosition)
        args.putParcelable("appData", adapter.appData)
        intent.putExtra("bundle", args)
        adapter.activity.startActivity(intent)
    }


}

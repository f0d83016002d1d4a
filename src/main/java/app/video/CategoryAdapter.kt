/*
 * Shows a fixed list of category titles, each with an open button, with every row sized from the
 * screen width. The titles come from CategoryNames.romanticCategories, and the row index read at
 * tap time picks which of four screens to launch. Each launch puts the same AppData parcelable in
 * a Bundle under the "bundle" extra, then plays a slide transition.
 */
package app.video

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.di.CategoryNames
import app.model.AppData
import com.calvolia.activities.activity.GifSeeAllImageActivity
import com.calvolia.activities.activity.ImageSeeAllImageActivity
import com.calvolia.activities.activity.WallpaperMainActivity
import com.calvolia.activities.video.VideoActivity
import com.romanticgifstickers.R
import ids.ResourceIds

class CategoryAdapter(private var appData: AppData, private var activity: Activity, private var screenWidth: Int) : RecyclerView.Adapter<CategoryAdapter.CategoryHolder>() {

    class CategoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Returning the position makes each row its own view type, so a holder is only reused for the
     * position it was created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_view_categories, parent, false)

        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        // Width and height are percentages of screenWidth using integer division: a 1080 px screen
        // gives 972 by 216.
        layoutParams.width = (screenWidth * 90) / 100
        layoutParams.height = (screenWidth * 20) / 100
        view.layoutParams = layoutParams
        return CategoryHolder(view)
    }

    override fun getItemCount(): Int {
        return CategoryNames.romanticCategories.size
    }

    override fun onBindViewHolder(holder: CategoryHolder, position: Int) {
        holder.itemView.findViewById<AppCompatTextView>(ResourceIds.title).text = CategoryNames.romanticCategories[position]
        // The listener reads holder.adapterPosition when tapped, not the position bound here, so
        // it uses the row's current index.
        holder.itemView.findViewById<AppCompatButton>(ResourceIds.openButton).setOnClickListener { openCategoryActivity(holder, this, it) }
    }


    // Clears any running animation on the item view
    override fun onViewRecycled(holder: CategoryHolder) {
        super.onViewRecycled(holder)
        holder.itemView.clearAnimation()
    }

    private fun openCategoryActivity(holder: CategoryHolder, adapter: CategoryAdapter, view: View) {
        val intent: Intent?
        when(holder.adapterPosition) {
            0-> intent = Intent(adapter.activity, GifSeeAllImageActivity::class.java)
            1-> intent = Intent(adapter.activity, ImageSeeAllImageActivity::class.java)
            2-> intent = Intent(adapter.activity, WallpaperMainActivity::class.java)
            3-> intent = Intent(adapter.activity, VideoActivity::class.java)
            else->intent = null
        }
        val args = Bundle()
        args.putParcelable("appData", adapter.appData)
        intent!!.putExtra("bundle", args)
        adapter.activity.startActivity(intent)
        // This call comes right after startActivity so that the slide animations apply to this
        // transition.
        adapter.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }


}

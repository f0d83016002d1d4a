/*
 * Shows the videos of one VideoCategory as thumbnail cards and starts VideoPlayActivity when a
 * card or its play button is tapped. The position doubles as the file number: the thumbnail is
 * position.jpg under the category's thumb folder, and the video is position.mp4 under its name
 * folder. Both paths start from baseUrl and the video path. Playback also passes the file size
 * from videoFileSize at the same index, sending the URL and the size as plain extras rather than
 * in a Bundle.
 */
package app.video

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.model.AppData
import app.model.CategoryData
import app.model.VideoCategory
import com.bumptech.glide.Glide
import com.calvolia.activities.video.VideoPlayActivity
import com.romanticgifstickers.R
import ids.ResourceIds

class VideoAdapter(private var singleCategoryData: VideoCategory, private var appData: AppData, private var activity: Activity, private var screenWidth: Int) : RecyclerView.Adapter<VideoAdapter.VideoHolder>() {

    class VideoHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Giving each position its own view type keeps a holder from being reused at another position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    // OnCreateViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.home_fragment_video_adapter_view, parent, false)
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        // Cards are 80% of the screen width wide and 50% of it tall, so a 1080 px screen gives 864
        // by 540.
        layoutParams.width = (screenWidth * 80) / 100
        layoutParams.height = (screenWidth * 50) / 100
        view.layoutParams = layoutParams
        return VideoHolder(view)
    }

    // GetItem Count
    override fun getItemCount(): Int {
        // The count comes from singleCategoryData.count. The thumbnail and playback paths index
        // videoFileSize by position, so that list needs at least this many entries.
        return singleCategoryData.count
    }

    // OnBindViewHolder
    override fun onBindViewHolder(holder: VideoHolder, position: Int) {
        Glide.with(activity)
            .load("${appData.baseUrl}${appData.videoData.url}${singleCategoryData.thumb}/${position}.jpg")
            .thumbnail(Glide.with(activity).load(R.drawable.placholder))
            .into(holder.itemView.findViewById<AppCompatImageView>(ResourceIds.videoThumbnail))

        // Both listeners capture the position passed to this bind, not adapterPosition at tap
        // time.
        holder.itemView.findViewById<AppCompatImageView>(ResourceIds.videoThumbnail).setOnClickListener { playVideoFromImage(this,position,it) }
        holder.itemView.findViewById<AppCompatImageButton>(ResourceIds.playButton).setOnClickListener { playVideoFromButton(this,position,it) }
    }

    // Clears any running animation on the item view
    override fun onViewRecycled(holder: VideoHolder) {
        super.onViewRecycled(holder)
        holder.itemView.clearAnimation()
    }

    // Play Video From Image
    private fun playVideoFromImage(adapter: VideoAdapter, position: Int, view: View) {
        // For position 2, the intent carries a URL ending in name/2.mp4 and the size from
        // videoFileSize[2].videoSize.
        val fileSize = adapter.singleCategoryData.videoFileSize[position].videoSize
        val videoPlayIntent = Intent(adapter.activity, VideoPlayActivity::class.java)
        videoPlayIntent.putExtra("VideoUrl", "${adapter.appData.baseUrl}${adapter.appData.videoData.url}${adapter.singleCategoryData.name}/${position}.mp4")
        videoPlayIntent.putExtra("VideoSize", fileSize)
        adapter.activity.startActivity(videoPlayIntent)
    }

    // Play Video From Button
    private fun playVideoFromButton(adapter: VideoAdapter, position: Int, view: View) {
        // Builds the same intent as playVideoFromImage, so the image and the button start the same
        // playback.
        val fileSize = adapter.singleCategoryData.videoFileSize[position].videoSize
        val videoPlayIntent = Intent(adapter.activity, VideoPlayActivity::class.java)
        videoPlayIntent.putExtra("VideoUrl", "${adapter.appData.baseUrl}${adapter.appData.videoData.url}${adapter.singleCategoryData.name}/${position}.mp4")
        videoPlayIntent.putExtra("VideoSize", fileSize)
        adapter.activity.startActivity(videoPlayIntent)
    }

}

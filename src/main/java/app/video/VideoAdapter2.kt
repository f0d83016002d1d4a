/*
 * Shows one video category as square thumbnails sized to 60% of screenWidth. onBindViewHolder
 * builds the thumbnail and video URLs from appData's base and video paths, the category's thumb or
 * name folder, and the position as the file name. It then loads the thumbnail with Glide. Tapping
 * the image or the play button passes the .mp4 URL and that position's size from videoFileSize to
 * VideoPlayActivity.playVideo.
 */
package app.video

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calvolia.activities.video.VideoPlayActivity
import com.romanticgifstickers.R
import app.model.AppData
import app.model.VideoCategory
import ids.ResourceIds

class VideoAdapter2(
        private val data: VideoCategory,
        private val appData: AppData,
        private val activity: Activity,
        private val screenWidth: Int
) : RecyclerView.Adapter<VideoAdapter2.VideoViewHolder>() {

    override fun getItemCount(): Int {
        return data.count
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        // Thumbnails, video URLs and sizes come from this adapter's category.
        var list = data.videoFileSize
        //Load image
        activity.run {
            // With position 3, the thumbnail URL is baseUrl + videoData.url + thumb + "/3.jpg",
            // and the video URL below ends in name + "/3.mp4".
            Glide.with(this)
                    .load(appData.baseUrl + appData.videoData.url + data.thumb + "/" + position + ".jpg")
                    .thumbnail(Glide.with(activity).load(R.drawable.placholder))
                    .into(holder.itemView.findViewById<AppCompatImageView>(ResourceIds.videoImage))

        }
        // videoFileSize must hold at least count entries, or this index throws.
        var videoSize: Long = list[position].videoSize
        holder.itemView.findViewById<AppCompatImageView>(ResourceIds.videoImage).setOnClickListener {
            (activity as VideoPlayActivity).run {
                this.playVideo(appData.baseUrl + appData.videoData.url + data.name + "/" + position + ".mp4", this, videoSize)
            }
        }
        holder.itemView.findViewById<AppCompatImageButton>(ResourceIds.playButton).setOnClickListener {
            (activity as VideoPlayActivity).run {
                this.playVideo(appData.baseUrl + appData.videoData.url + data.name + "/" + position + ".mp4", this, videoSize)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.video_adapter_view, parent, false)
        val layoutParams = view.getLayoutParams() as RecyclerView.LayoutParams
        // This uses integer math, so a screenWidth of 1080 gives 648 px for both sides.
        layoutParams.width = screenWidth * 60 / 100
        layoutParams.height = screenWidth * 60 / 100
        view.setLayoutParams(layoutParams)

        return VideoViewHolder(view)
    }

    override fun onViewRecycled(holder: VideoViewHolder) {
        super.onViewRecycled(holder)
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }


}

/*
 * Describes one named video category with a thumbnail, a count and per-video size entries. It is
 * parcelled as name, count, thumb, then the list length and each VideoFileSize in turn.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VideoCategory(
    @field:SerializedName("name") val name: String,
    @field:SerializedName("count") val count: Int,
    @field:SerializedName("thumb") val thumb: String,
    @field:SerializedName("videoFileSize") val videoFileSize: List<VideoFileSize>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        mutableListOf<VideoFileSize>().apply {
            // Reads as many VideoFileSize records as the list length written by writeToParcel. The
            // separate count field plays no part in this loop, so the two numbers need not match.
            repeat(parcel.readInt()) {
                add(VideoFileSize.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(count)
        parcel.writeString(thumb)
        parcel.writeInt(videoFileSize.size)
        videoFileSize.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VideoCategory> {
        override fun createFromParcel(parcel: Parcel): VideoCategory {
            return VideoCategory(parcel)
        }

        override fun newArray(size: Int): Array<VideoCategory?> {
            return arrayOfNulls(size)
        }
    }
}

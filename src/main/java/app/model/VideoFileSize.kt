/*
 * Pairs a video id with its size as a Long, parcelled as an int followed by a long.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VideoFileSize(
    @field:SerializedName("videoId") private val videoId: Int,
    @field:SerializedName("videoSize") val videoSize: Long
) : Parcelable {
    /**
     * Reads in the same int-then-long order as writeToParcel, so swapping the order on either side
     * would misread the parcel.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readLong())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(videoId)
        dest.writeLong(videoSize)
    }

    companion object CREATOR : Parcelable.Creator<VideoFileSize> {
        override fun createFromParcel(parcel: Parcel): VideoFileSize {
            return VideoFileSize(parcel)
        }

        override fun newArray(size: Int): Array<VideoFileSize?> {
            return arrayOfNulls(size)
        }
    }
}

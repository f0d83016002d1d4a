/*
 * Carries the top-level video payload: a url, two extension strings and the category list. Each
 * category is parcelled by its own writeToParcel, so the nesting reaches down to VideoFileSize.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VideoDataClass(
    @field:SerializedName("url") val url: String,
    @field:SerializedName("extension") private val extension: String,
    @field:SerializedName("extensionThumb") private val extensionThumb: String,
    @field:SerializedName("category") val category: List<VideoCategory>
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<VideoCategory>().apply {
            // Calls VideoCategory.createFromParcel once per written length, and each call reads
            // its own nested VideoFileSize entries. The reads therefore consume the parcel in the
            // same depth-first order that writeToParcel produced.
            repeat(parcel.readInt()) {
                add(VideoCategory.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(extension)
        parcel.writeString(extensionThumb)
        // The length goes first so the reader knows how many categories follow.
        parcel.writeInt(category.size)
        category.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VideoDataClass> {
        override fun createFromParcel(parcel: Parcel): VideoDataClass {
            return VideoDataClass(parcel)
        }

        override fun newArray(size: Int): Array<VideoDataClass?> {
            return arrayOfNulls(size)
        }
    }
}

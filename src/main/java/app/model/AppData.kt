/*
 * Gson-mapped configuration record: each field is read from the JSON key named in its annotation,
 * and Parcelize generates the Parcelable code so the whole tree, including the nested MediaItem
 * sections, can be put into Bundles or Intents.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppData(
    @SerializedName("baseUrl") var baseUrl:String,
    @SerializedName("updatedVersion") var updatedVersion:String,
    @SerializedName("updateMessage") var updateMessage:String,
    @SerializedName("isAdsShow") var isAdsShow:Boolean,
    @SerializedName("gifData") var gifData: MediaItem,
    @SerializedName("imageData") var imageData: MediaItem,
    @SerializedName("frameData") var frameData: MediaItem,
    @SerializedName("wallpaperData") var wallpaperData: MediaItem,
    @SerializedName("quotesData") var quotesData: MediaItem,
    @SerializedName("videoData") var videoData: VideoDataClass
): Parcelable

/*
 * Parcelable media section mapped from JSON by Gson: a url, an extension string and a list of
 * CategoryData, all parceled along with it.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MediaItem(
    @SerializedName("url") var url:String,
    @SerializedName("extension") var extension:String,
    @SerializedName("category") var category:List<CategoryData>
): Parcelable {
    override fun toString(): String {
        return "DataClass(url=$url, extension=$extension, category=$category)"
    }
}

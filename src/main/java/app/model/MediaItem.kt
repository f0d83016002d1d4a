package app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MediaItem(
    @i8.e_2(name = "url") var url:String,
    @i8.e_2(name = "extension") var extension:String,
    @i8.e_2(name = "category") var category:List<CategoryData>
): Parcelable {
    /**
     * The generated equals compares the category list element by element using CategoryData
     * equality.
     */
    override fun toString(): String {
        return "DataClass(url=$url, extension=$extension, category=$category)"
    }
}

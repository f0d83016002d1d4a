/*
 * Parcelable name and count pair read from JSON by Gson, with a toString that prints both fields
 * under a Category label.
 */
package app.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryData(
    @SerializedName("name") var name:String,
    @SerializedName("count") var count:Int
): Parcelable {
    override fun toString(): String {
        return "Category(name=$name, count=$count)"
    }
}

package app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryData(
    @i8.e_2(name = "name") var name:String,
    @i8.e_2(name = "count") var count:Int
): Parcelable {
    /**
     * Replaces the generated toString. equals and hashCode still cover both name and count.
     */
    override fun toString(): String {
        return "Category(name=$name, count=$count)"
    }
}

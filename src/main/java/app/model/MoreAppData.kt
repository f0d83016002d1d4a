/*
 * Wraps the list of promoted apps found under the JSON key moreApp and parcels it as a count
 * followed by each entry.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MoreAppData(
    @field:SerializedName("moreApp") val category: List<MoreApp>
) : Parcelable {

    constructor(parcel: Parcel) : this(
        mutableListOf<MoreApp>().apply {
            // The leading int from writeToParcel sets how many MoreApp entries are read back, so a
            // count of zero yields an empty list.
            repeat(parcel.readInt()) {
                add(MoreApp.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(category.size)
        category.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MoreAppData> {
        override fun createFromParcel(parcel: Parcel): MoreAppData {
            return MoreAppData(parcel)
        }

        override fun newArray(size: Int): Array<MoreAppData?> {
            return arrayOfNulls(size)
        }
    }
}

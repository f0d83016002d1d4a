/*
 * Holds one promoted-app entry that is filled from JSON through Gson keys and passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must stay in step:
 * both handle seven strings in declaration order, then the installed flag as an int.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The SerializedName names give the serialized key for each field, so renaming a property keeps its key only
 * while that name stays unchanged.
 */
data class MoreApp(
    @field:SerializedName("appName") val appName: String,
    @field:SerializedName("packageName") val packageName: String,
    @field:SerializedName("appUrl") private val appUrl: String,
    @field:SerializedName("appIcon") private val appIcon: String,
    @field:SerializedName("downloads") private val downloads: String,
    @field:SerializedName("rating") private val rating: String,
    @field:SerializedName("backgroundImage") val backgroundImage: String,
    @field:SerializedName("isExistOnDevice") var isExistOnDevice: Boolean
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A null string fails at its
     * !! with a NullPointerException, and any nonzero int reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appName)
        parcel.writeString(packageName)
        parcel.writeString(appUrl)
        parcel.writeString(appIcon)
        parcel.writeString(downloads)
        parcel.writeString(rating)
        parcel.writeString(backgroundImage)
        // Stored as 1 or 0 because the constructor decodes it with != 0.
        parcel.writeInt(if (isExistOnDevice) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Parcelable unmarshalling
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<MoreApp> {
        override fun createFromParcel(parcel: Parcel): MoreApp {
            return MoreApp(parcel)
        }

        override fun newArray(size: Int): Array<MoreApp?> {
            return arrayOfNulls(size)
        }
    }
}

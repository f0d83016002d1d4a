package app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates parcel code for every property, so MediaItem and VideoData must be
 * Parcelable as well.
 */
@Parcelize
data class AppData(
    @i8.e_2(name = "baseUrl") var baseUrl:String,
    @i8.e_2(name = "updatedVersion") var updatedVersion:String,
    @i8.e_2(name = "updateMessage") var updateMessage:String,
    @i8.e_2(name = "isAdsShow") var isAdsShow:Boolean,
    @i8.e_2(name = "gifData") var gifData: MediaItem,
    @i8.e_2(name = "imageData") var imageData: MediaItem,
    @i8.e_2(name = "frameData") var frameData: MediaItem,
    @i8.e_2(name = "wallpaperData") var wallpaperData: MediaItem,
    @i8.e_2(name = "quotesData") var quotesData: MediaItem,
    @i8.e_2(name = "videoData") var videoData: VideoData
): Parcelable

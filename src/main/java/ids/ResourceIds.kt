/*
 * Gathers view ids from the app's generated R class into one object, so other code can name them
 * through ResourceIds.
 */
package ids

import com.romanticgifstickers.R

/**
 * These are plain vals set when the object first loads, and each holds the same Int as the R.id
 * field it copies.
 */
object ResourceIds {
    val actionButton = R.id.actionButton
    val adContainer1 = R.id.adContainer1
    val appImage = R.id.appImage
    val appNameText = R.id.appNameText
    val bottomNavigation = R.id.bottomNavigation
    val btnDownload = R.id.btnDownload
    val categoryImage = R.id.categoryImage
    val imageViewId = R.id.imageViewId
    val mainContent = R.id.mainContent
    val openButton = R.id.openButton
    val playButton = R.id.playButton
    val playerView = R.id.playerView
    val searchButton = R.id.searchButton
    val shareButton = R.id.shareButton
    val sideMenuImage = R.id.sideMenuImage
    val title = R.id.title
    val userText = R.id.userText
    val videoImage = R.id.videoImage
    val videoThumbnail = R.id.videoThumbnail
    val wallpaperImage = R.id.wallpaperImage
}

/*
 * Wires an ExoPlayer into a PlayerView with a fullscreen toggle, and picks a media source by the
 * URL's ending. preparePlayer adds a hidden, black, match-parent second PlayerView to the root
 * view. It binds each view's exo_fullscreen_icon to enterFullscreen or exitFullscreen. Those two
 * swap the views' visibility and move the player between them with PlayerView.switchTargetView.
 * Each player view must contain an exo_fullscreen_icon, or the non-null ImageView lookups throw.
 */
package app.player

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.romanticgifstickers.R

@SuppressLint("SourceLockedOrientationActivity")
fun ExoPlayer.preparePlayer(
    playerView: PlayerView,
    isLandscapeLocked: Boolean
) {
    // Throws ClassCastException unless the view's context is itself an AppCompatActivity.
    val activity = playerView.context as AppCompatActivity
    val playerViewFullscreen = PlayerView(activity)
    playerViewFullscreen.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
    )
    playerViewFullscreen.visibility = View.GONE
    playerViewFullscreen.setBackgroundColor(Color.BLACK)
    val rootView = playerView.rootView as ViewGroup
    // Adding at childCount puts the fullscreen view last, so it draws above the root's other
    // children once made visible.
    rootView.addView(playerViewFullscreen, rootView.childCount)
    val imgFull: ImageView = playerView.findViewById(R.id.exo_fullscreen_icon)
    val normalScreenButton: ImageView = playerViewFullscreen.findViewById(R.id.exo_fullscreen_icon)
    imgFull.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_fullscreen_open))
    normalScreenButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_fullscreen_close))
    imgFull.setOnClickListener {
        enterFullscreen(activity, isLandscapeLocked, playerView, playerViewFullscreen, this@preparePlayer, it)
    }
    normalScreenButton.setOnClickListener {
        exitFullscreen(activity, isLandscapeLocked, normalScreenButton, playerView, playerViewFullscreen, this@preparePlayer, it)
    }

    // With fixed-height resizing, the inline view keeps its height and its width follows the
    // video's aspect ratio.
    playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT

    // The inline view starts as the render target; enterFullscreen later hands the output to the
    // fullscreen view.
    playerView.player = this
}

private fun enterFullscreen(
    activity: AppCompatActivity,
    isLandscapeLocked: Boolean,
    playerView: PlayerView,
    playerViewFullscreen: PlayerView,
    exoPlayer: ExoPlayer,
    view: View
) {
    // Hides both the status bar and the navigation bar; with the sticky immersive flag, a swipe
    // shows the bars only for a short time.
    activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    if (isLandscapeLocked) {
        // With the lock set, entering forces landscape and exitFullscreen forces portrait.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }
    playerView.visibility = View.GONE
    playerViewFullscreen.visibility = View.VISIBLE
    // Moves the player's output from the inline view to the fullscreen view without rebuilding the
    // player.
    PlayerView.switchTargetView(exoPlayer, playerView, playerViewFullscreen)
}

private fun exitFullscreen(
    activity: AppCompatActivity,
    isLandscapeLocked: Boolean,
    normalScreenButton: ImageView,
    playerView: PlayerView,
    playerViewFullscreen: PlayerView,
    exoPlayer: ExoPlayer,
    view: View
) {
    activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    if (isLandscapeLocked) {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
    // Sets the fullscreen view's button to the same close drawable that preparePlayer gave it.
    normalScreenButton.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_fullscreen_close))
    playerView.visibility = View.VISIBLE
    playerViewFullscreen.visibility = View.GONE
    PlayerView.switchTargetView(exoPlayer, playerViewFullscreen, playerView)
}

fun ExoPlayer.setMediaSourceFromUrl(
    context: Context,
    url: String
) {
    // The user agent combines the name app with device and library details.
    val dataSourceFactory = DefaultDataSourceFactory(context, Util.getUserAgent(context, "app"))
    // Chooses only by suffix: a URL ending in live.m3u8 gets an HLS source and one ending in
    // clip.mp4 a progressive one; live.m3u8?t=1 does not end in m3u8, so it goes to progressive.
    val mediaSource =
        if (url.endsWith("m3u8")||url.endsWith("m3u"))
            HlsMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(url))
        else
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(url))

    // This only sets the source; the caller must still prepare the player before playback.
    setMediaSource(mediaSource)
}

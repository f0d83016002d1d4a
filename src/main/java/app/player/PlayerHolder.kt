/*
 * Holds one shared ExoPlayer that initialize builds only from a non-null context; until then
 * release, play and pause do nothing, and play and pause both call prepare.
 */
package app.player

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer

object PlayerHolder {
    var player: ExoPlayer? = null
        private set

    fun initialize(context: Context?) {
        context?.let {
            player = ExoPlayer.Builder(it).build()
        }
    }

    fun release() {
        player?.release()
    }

    fun play() {
        player?.playWhenReady = true
        player?.prepare()
    }

    fun pause() {
        player?.playWhenReady = false
        player?.prepare()
    }
}

package playback

import android.content.Context
import com.google.android.exoplayer2.ext.cast.SessionAvailabilityListener
import pl.mirilix.player.exoplayer.MusicService

/** Moves playback to the cast player when a cast session starts, and back to ExoPlayer when it ends. */
class SessionListener(private val context: Context) : SessionAvailabilityListener {

    override fun onCastSessionAvailable() {
        val service = context as MusicService
        service.switchToPlayer(service.currentPlayer, service.castPlayer)
    }

    override fun onCastSessionUnavailable() {
        val service = context as MusicService
        service.switchToPlayer(service.currentPlayer, service.exoPlayer)
    }
}

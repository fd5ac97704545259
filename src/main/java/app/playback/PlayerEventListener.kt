/*
 * Reacts to callbacks from the service's player to keep the notification, foreground state, saved
 * positions and connection callbacks in step. State changes attach the notification controller to
 * the current player or detach it, and they leave the foreground when playback is ready but not
 * wanted. Other callbacks restore cached positions, save the old position on transitions and
 * forward queue indices to onQueueChanged. Metadata updates refresh the now-playing title.
 */
package app.playback

import H2.H0_2
import H2.I0_2
import H2.Z0_2
import H2.k0_2
import H2.u
import android.app.Service
import android.content.Context
import android.os.Build
import android.support.v4.media.MediaMetadataCompat
import app.ui.common.isPlaybackLive
import pl.mirilix.player.exoplayer.MusicService
import java.util.Locale

class PlayerEventListener(
    private val service: MusicService,
    context: Context,
) : H0_2 {

    override fun f(state: Int) {
        // In state 0 a live item gets N(u(), 0L, false) on currentPlayer, although the item is
        // read from exoPlayer.
        if (state == 0) {
            val currentSong = (service.exoPlayer as H2.e_2).a()?.D?.J as MediaMetadataCompat?
            if (currentSong != null && currentSong.isPlaybackLive()) {
                with(service.currentPlayer as H2.e_2) {
                    N(u(), 0L, false)
                }
            }
        }
    }

    override fun K(error: com.google.android.exoplayer2.PlaybackException) {
    }

    override fun s(curState: Int, playWhenReady: Boolean) {
        with(service) {
            when (curState) {
                2, 3 -> {
                    musicNotificationManager.notificationManager.b(currentPlayer)
                    // Below Android S, stopForeground(false) keeps the notification. From S on,
                    // STOP_FOREGROUND_REMOVE removes it.
                    if (curState == 3 && !playWhenReady) {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
                            stopForeground(false)
                        else
                            stopForeground(Service.STOP_FOREGROUND_REMOVE)

                        unusedFlag = false
                    }
                }
                // States other than 1, 2, 3 and 4 leave the notification untouched.
                1, 4 -> {
                    musicNotificationManager.notificationManager.b(null)
                }
            }
        }
    }

    override fun m(tracks: Z0_2) {
        val player = service.currentPlayer
        // An empty C skips the onQueueChanged call.
        if (tracks.C.isEmpty()) return
        with(service.musicServiceConnection) {
            val basePlayer = player as H2.e_2
            val windowIndex = basePlayer.J()
            val currentPosition = player.u()
            val nextWindowIndex = basePlayer.I()
            val c = basePlayer.A().p()
            onQueueChanged?.q0(windowIndex, currentPosition, nextWindowIndex, c)
        }
    }

    override fun i(oldTimeline: k0_2?, state: Int) {
        val metadata = oldTimeline?.D?.J as MediaMetadataCompat?
        if (metadata != null) {
            val cache = service.cache
            val id = metadata.getString("android.media.metadata.MEDIA_ID")
            // Ids "0", "1" and "2", and a null id, give 0. Any other id uses its cached value or
            // 0. For example, id "42" cached at 90000 leads to N(u(), 90000, false). A position of
            // 0 makes no call.
            val position = when (id) {
                "0", "1", "2" -> {
                    0L
                }
                else -> {
                    metadata.getLong("android.media.metadata.DURATION")
                    if (id != null) {
                        cache.getCachedValue(id) ?: 0L
                    } else {
                        0L
                    }
                }
            }

            if (position > 0L) {
                val player = service.currentPlayer as H2.e_2
                player.N(player.u(), position, false)
            }
        }
    }

    override fun E(i: Int, oldPosition: I0_2, newPosition: I0_2) {
        val metadata = (oldPosition.E?.D?.J
            ) as MediaMetadataCompat?
        if (i != 0 && i != 4) {
            service.saveCurrentPosition(metadata, oldPosition.H)
        }
        if (i == 0 && metadata != null) {
            val psc = service.musicServiceConnection
            psc.onMediaChanged?.invoke(metadata)
            psc.onMediaTransition?.invoke(metadata)
        }
        // The flag is reset before onStoppedAfterCurrent runs, so the callback already sees false.
        if (service.musicServiceConnection.stopAfterCurrent.value && i == 0) {
            (service.musicServiceConnection.transportControls).f()
            service.musicServiceConnection.mutableStopAfterCurrent.value = false
            service.musicServiceConnection.onStoppedAfterCurrent?.invoke()
        }
    }

    override fun h(it: d3.b_2) {
        // Every entry of type h3.c_2 with a non-null D updates the title, so the last such entry
        // wins. A single word "UNKNOWN", in any case, is replaced by the string resource, while
        // "Unknown Artist" is kept. The stored callback lets firebaseMusicSource apply the title
        // again later.
        for (i in it.C.indices) {
            val metaData = it.C[i]
            if (metaData is h3.c_2) {
                var summary = metaData.D
                if (summary != null) {
                    val words = summary.split(" ")
                    val title =
                        if (words.size == 1 && words[0].lowercase(Locale.ROOT) == "unknown") {
                            service.getString(2131820939)
                        } else {
                            summary
                        }
                    service.firebaseMusicSource.callback = {
                        service.updateNowPlaying(title, service.firebaseMusicSource.playlist)
                    }
                    service.updateNowPlaying(title, service.firebaseMusicSource.playlist)
                }
            }
        }
    }
}

/*
 * Inserts a range of queue items into the exoPlayer playlist while that player is the current one,
 * then asks the service to check its queue metadata. Every item is wrapped in a
 * PlaybackMediaSource sharing the service's cache, URL loader and error handler. Only the range
 * from fromIndex until toIndex is inserted, at position fromIndex clamped to the playlist length.
 */
package app.playback

import H2.I_2
import H2.K_2
import H2.N0_2
import Q3.J_2
import Y3.e_2
import android.support.v4.media.MediaMetadataCompat
import app.playback2.PlaybackMediaSource
import kotlin.math.min
import pl.mirilix.player.exoplayer.MusicService

fun queueInsertCoroutine(service: MusicService, items: List<MediaMetadataCompat>, fromIndex: Int, toIndex: Int) {
    // When another player is current, nothing happens, not even the metadata check.
    if (service.currentPlayer == service.exoPlayer) {
        val sources = items.map {
            PlaybackMediaSource(
                service.applicationContext,
                service.currentPlayer,
                it,
                service.cache,
                service.podcastUrlLoader,
                service.playbackErrorHandler
            )
        }
        // toIndex is exclusive: with 10 items, 3 and 6 insert the sources for items 3, 4 and 5. An
        // out-of-range pair, including a negative fromIndex, throws IndexOutOfBoundsException
        // here.
        val subList = sources.subList(fromIndex, toIndex)
        val player = service.exoPlayer as I_2
        player.k0()
        e_2.v(fromIndex >= 0)
        val playlist = player.o
        // For example, fromIndex 7 on a 5-entry playlist inserts at 5, the end.
        val boundedIndex = min(fromIndex, playlist.size)

        // An empty playlist takes the d0 path with the sublist instead of building an insertion
        // message.
        if (playlist.isEmpty()) {
            val shouldResetPosition = player.Z == -1
            player.k0()
            player.d0(subList, -1, -9223372036854775807L, shouldResetPosition)
        } else {
            // Insert the new sources at boundedIndex of the non-empty playlist
            val playbackInfo = player.Y
            val timeline = playbackInfo.a
            player.E++
            val holders = player.R(boundedIndex, subList)
            val wrapped = N0_2(playlist, player.I)
            val newPlaybackInfo = player.Z(playbackInfo, wrapped, player.X(timeline, wrapped, player.W(playbackInfo), player.U(playbackInfo)))
            val shuffleOrder = player.I
            val handler = player.k.J
            val addMessage = K_2(holders, shuffleOrder, -1, -9223372036854775807L)
            val msg = J_2.b()
            msg.a = handler.a.obtainMessage(18, boundedIndex, 0, addMessage)
            msg.b()
            player.i0(newPlaybackInfo, 0, 1, false, 5, -9223372036854775807L, -1, false)
        }
        service.checkQueueMetadata()
    }
}

// Stand-in for ExoPlayer's ExoPlayerImpl (ExoPlayer 2.19.1) under its obfuscated name, as an interface
// the app's player (player.PlayerEngine) implements, with the internal members whose inlined body of
// addMediaSources(index, sources) the decompiled code runs:
//   k0() verifyApplicationThread; o the playlist; Z (field) the masking item index (-1: none);
//   d0(sources, -1, TIME_UNSET, reset) setMediaSourcesInternal; Y the playback info (a: timeline);
//   E the pending operation count; R(index, sources) addMediaSourceHolders; I the shuffle order;
//   X/W/U/Z(...) the masked timeline and position; k.J.a the internal player's handler, whose message
//   18 (MSG_ADD_MEDIA_SOURCES: arg1 index, obj K_2) adds the sources; i0(...) updatePlaybackInfo.
// The real player does the masking and updates its playback info itself when the sources are added,
// so those members only carry values along.
package H2

import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.MediaSource

interface I_2 : ExoPlayer {
    var E: Int

    fun k0() {
        applicationLooper
    }

    val o: List<Any>
        get() = List(mediaItemCount) { getMediaItemAt(it) }

    val Z: Int
        get() = -1

    @Suppress("UNCHECKED_CAST")
    fun d0(sources: List<*>, startWindowIndex: Int, startPositionMs: Long, resetToDefaultPosition: Boolean) =
        setMediaSources(sources as List<MediaSource>, resetToDefaultPosition)

    val Y: Info
        get() = Info(currentTimeline)

    fun R(index: Int, sources: List<*>): List<*> = sources

    val I: Any?
        get() = null

    fun W(info: Info): Long = currentPosition

    fun U(info: Info): Int = currentMediaItemIndex

    fun X(timeline: Timeline, playlist: N0_2, positionMs: Long, itemIndex: Int): Any? = null

    fun Z(info: Info, playlist: N0_2, position: Any?): Info = info

    fun i0(info: Info, timelineChangeReason: Int, playWhenReadyChangeReason: Int, seekProcessed: Boolean,
           positionDiscontinuityReason: Int, discontinuityWindowStartPositionUs: Long, ignored: Int, repeatCurrentMediaItem: Boolean) {
    }

    val k: Internal

    class Info(@JvmField val a: Timeline)

    /** The internal player: J its handler. */
    class Internal(player: ExoPlayer) {
        @JvmField
        val J = HandlerWrapper(player)
    }

    class HandlerWrapper(player: ExoPlayer) {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val a = Handler(Looper.getMainLooper()) { message ->
            if (message.what == 18) {
                player.addMediaSources(message.arg1, (message.obj as K_2).holders as List<MediaSource>)
            }
            true
        }
    }
}

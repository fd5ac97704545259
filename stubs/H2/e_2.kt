// Stand-in for ExoPlayer's BasePlayer (ExoPlayer 2.19.1) under its obfuscated name, as an interface
// the app's players implement (player.PlayerEngine): a() the current media item, N seekTo, u() the
// current item's index, J()/I() the previous/next item's index, A() the timeline (p() its window
// count). u() and w (moveMediaItems) are also called on a plain Player.
package H2

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline

interface e_2 : Player {
    fun a(): k0_2? = currentMediaItem?.let(::k0_2)

    fun N(mediaItemIndex: Int, positionMs: Long, isRepeatingCurrentItem: Boolean) = seekTo(mediaItemIndex, positionMs)

    fun u(): Int = currentMediaItemIndex

    fun J(): Int = previousMediaItemIndex

    fun I(): Int = nextMediaItemIndex

    fun A(): Windows = Windows(currentTimeline)

    class Windows(val timeline: Timeline) {
        fun p(): Int = timeline.windowCount
    }
}

fun Player.u(): Int = currentMediaItemIndex

fun Player.w(fromIndex: Int, toIndex: Int, newIndex: Int) = moveMediaItems(fromIndex, toIndex, newIndex)

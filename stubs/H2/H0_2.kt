// Stand-in for ExoPlayer's Player.Listener (ExoPlayer 2.19.1) under its obfuscated name, with the
// obfuscated callbacks the decompiled listener overrides; each real callback hands on to one:
// f playback state, K error, s play-when-ready with state, m tracks, i media item transition,
// E position discontinuity (reason first), h metadata.
package H2

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.metadata.Metadata

interface H0_2 : Player.Listener {
    fun f(state: Int) {}
    fun K(error: PlaybackException) {}
    fun s(curState: Int, playWhenReady: Boolean) {}
    fun m(tracks: Z0_2) {}
    fun i(oldTimeline: k0_2?, state: Int) {}
    fun E(i: Int, oldPosition: I0_2, newPosition: I0_2) {}
    fun h(it: d3.b_2) {}

    override fun onPlaybackStateChanged(playbackState: Int) = f(playbackState)

    override fun onPlayerError(error: PlaybackException) = K(error)

    @Deprecated("Deprecated in ExoPlayer")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) = s(playbackState, playWhenReady)

    override fun onTracksChanged(tracks: Tracks) = m(Z0_2(tracks))

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) = i(mediaItem?.let(::k0_2), reason)

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) =
        E(reason, I0_2(oldPosition), I0_2(newPosition))

    override fun onMetadata(metadata: Metadata) = h(d3.b_2(metadata))
}

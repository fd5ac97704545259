// Stand-in for ExoPlayer's Player.PositionInfo (ExoPlayer 2.19.1) under its obfuscated name: E is
// the media item, H the position in milliseconds.
package H2

import com.google.android.exoplayer2.Player

class I0_2(val info: Player.PositionInfo) {
    @JvmField
    val E: k0_2? = info.mediaItem?.let(::k0_2)

    @JvmField
    val H: Long = info.positionMs
}

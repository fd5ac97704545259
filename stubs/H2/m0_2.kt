// Stand-in for ExoPlayer's MediaMetadata (ExoPlayer 2.19.1) under its obfuscated name: k0 is EMPTY.
package H2

import com.google.android.exoplayer2.MediaMetadata

class m0_2(val metadata: MediaMetadata) {
    companion object {
        @JvmField
        val k0 = m0_2(MediaMetadata.EMPTY)
    }
}

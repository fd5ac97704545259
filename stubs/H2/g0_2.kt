// Stand-in for ExoPlayer's MediaItem.RequestMetadata (ExoPlayer 2.19.1) under its obfuscated name:
// E is EMPTY.
package H2

import com.google.android.exoplayer2.MediaItem

class g0_2(val metadata: MediaItem.RequestMetadata) {
    companion object {
        @JvmField
        val E = g0_2(MediaItem.RequestMetadata.EMPTY)
    }
}

// Stand-in for ExoPlayer's MediaItem.ClippingConfiguration.Builder (ExoPlayer 2.19.1) under its
// obfuscated name.
package H2

import com.google.android.exoplayer2.MediaItem

class Z_2 {
    val builder = MediaItem.ClippingConfiguration.Builder()
}

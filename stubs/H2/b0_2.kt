// Stand-in for ExoPlayer's MediaItem.ClippingConfiguration (ExoPlayer 2.19.1) under its obfuscated
// name, built from its builder.
package H2

import com.google.android.exoplayer2.MediaItem

class b0_2(builder: Z_2) {
    val configuration: MediaItem.ClippingConfiguration = builder.builder.build()
}

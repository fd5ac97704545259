// Stand-in for ExoPlayer's MediaItem.DrmConfiguration (ExoPlayer 2.19.1) under its obfuscated name,
// built from its builder (androidx.compose.ui.platform.w0_2) or from the real one.
package H2

import com.google.android.exoplayer2.MediaItem

class c0_2(val configuration: MediaItem.DrmConfiguration) {
    constructor(builder: androidx.compose.ui.platform.w0_2) : this(builder.build())
}

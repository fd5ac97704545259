// Stand-in for ExoPlayer's MediaItem.DrmConfiguration.Builder (ExoPlayer 2.19.1) under the
// obfuscated name R8 gave it: d is the DRM scheme, e the license server uri (both unset here).
package androidx.compose.ui.platform

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import java.util.UUID

class w0_2 {
    @JvmField
    var d: UUID? = null

    @JvmField
    var e: Uri? = null

    fun build(): MediaItem.DrmConfiguration = MediaItem.DrmConfiguration.Builder(d!!).setLicenseUri(e).build()
}

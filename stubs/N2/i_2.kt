// Stand-in for ExoPlayer's DefaultDrmSessionManagerProvider (ExoPlayer 2.19.1) under its obfuscated
// name: a(drmConfiguration) creates the item's DRM session manager.
package N2

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider

object i_2 {
    @JvmStatic
    fun a(drmConfiguration: H2.c0_2): t_2 =
        t_2(DefaultDrmSessionManagerProvider().get(MediaItem.Builder().setUri("").setDrmConfiguration(drmConfiguration.configuration).build()))
}

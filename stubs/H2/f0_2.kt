// Stand-in for ExoPlayer's MediaItem.LocalConfiguration (ExoPlayer 2.19.1) under its obfuscated
// name: C is the uri, E the DRM configuration, J the tag. Its constructor's form (uri, mimeType,
// drmConfiguration, adsConfiguration, streamKeys, customCacheKey, subtitleConfigurations, tag)
// collects what MediaItem.Builder is given.
package H2

import android.net.Uri
import com.google.android.exoplayer2.MediaItem

class f0_2(
    @JvmField val C: Uri,
    @JvmField val mimeType: String?,
    @JvmField val E: c0_2?,
    @JvmField val adsConfiguration: MediaItem.AdsConfiguration?,
    @JvmField val streamKeys: List<com.google.android.exoplayer2.offline.StreamKey>,
    @JvmField val customCacheKey: String?,
    @JvmField val subtitleConfigurations: List<MediaItem.SubtitleConfiguration>,
    @JvmField val J: Any?,
) {
    constructor(configuration: MediaItem.LocalConfiguration) : this(
        configuration.uri,
        configuration.mimeType,
        configuration.drmConfiguration?.let(::c0_2),
        configuration.adsConfiguration,
        configuration.streamKeys,
        configuration.customCacheKey,
        configuration.subtitleConfigurations,
        configuration.tag,
    )
}

// Stand-in for ExoPlayer's MediaItem (ExoPlayer 2.19.1) under its obfuscated name: D is the local
// configuration (f0_2), a() a builder (MediaItem.Builder: j the tag, a() build). Its constructor's
// form (mediaId, clippingConfiguration, localConfiguration, liveConfiguration, mediaMetadata,
// requestMetadata) builds the real item through MediaItem.Builder.
package H2

import com.google.android.exoplayer2.MediaItem

class k0_2(val item: MediaItem) {

    constructor(mediaId: String, clipping: b0_2, local: f0_2?, live: e0_2, metadata: m0_2, requestMetadata: g0_2) : this(
        MediaItem.Builder()
            .setMediaId(mediaId)
            .setClippingConfiguration(clipping.configuration)
            .setLiveConfiguration(live.configuration)
            .setMediaMetadata(metadata.metadata)
            .setRequestMetadata(requestMetadata.metadata)
            .apply {
                if (local != null) {
                    setUri(local.C)
                    setMimeType(local.mimeType)
                    setDrmConfiguration(local.E?.configuration)
                    setStreamKeys(local.streamKeys)
                    setCustomCacheKey(local.customCacheKey)
                    setSubtitleConfigurations(local.subtitleConfigurations)
                    setTag(local.J)
                }
            }
            .build()
    )

    @JvmField
    val D: f0_2? = item.localConfiguration?.let(::f0_2)

    fun a(): Builder = Builder(item.buildUpon())

    class Builder(private val builder: MediaItem.Builder) {
        @JvmField
        var j: Any? = null

        fun a(): k0_2 = k0_2(builder.setTag(j).build())
    }
}

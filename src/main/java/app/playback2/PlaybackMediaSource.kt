/*
 * Wraps a replaceable inner B_2 source and forwards every player call to it, so the real source
 * can be chosen only when l() prepares playback. The constructor builds a placeholder from the
 * metadata's media uri. l() then picks a source from a stored download, a bundled asset, a radio
 * url, or a url fetched by media id, and it may swap that source in later from a callback.
 * Listeners added through q() and k() are recorded so that prepareMediaSource can attach them to
 * whichever source is current. Every source shares the one SimpleCache kept in
 * ConnectivityScreens.cacheStore.
 */
package app.playback2

import H.*
import E0.i_2

import com.google.android.exoplayer2.Player
import H2.Z_2
import H2.b0_2
import H2.c0_2
import H2.e0_2
import H2.f0_2
import H2.g0_2
import H2.k0_2
import H2.m0_2
import H2.r0_2

import H4.s0_2

import com.google.android.exoplayer2.analytics.PlayerId

import N2.h_2
import com.google.android.exoplayer2.drm.DrmSessionEventListener

import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.Allocator

import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory

import Q3.L_2

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.support.v4.media.MediaMetadataCompat

import androidx.compose.ui.platform.w0_2

import com.google.android.exoplayer2.source.hls.HlsMediaSource

import fetcher.RadioUrlFetcher
import fetcher.UrlFetcher

import java.util.Collections

import com.google.android.exoplayer2.source.MediaSource
import o3.B_2
import com.google.android.exoplayer2.source.MediaSourceEventListener
import o3.T_2
import o3.U_2
import o3.l_2
import o3.b
import o3.c
import com.google.android.exoplayer2.source.MediaPeriod

import app.ui.common.ConnectivityScreens
import types.TypeUtils

internal class PlaybackMediaSource(val context: Context, private val player: Player, val media: MediaMetadataCompat,
                                   cache: PersistentMediaCache, val fetchUrl: UrlFetcher, val radioUrlFetcher: RadioUrlFetcher) : B_2
{
    // Reassigned by l() and by the fetch callbacks. Each overridden call goes to whatever instance
    // is held here at that moment.
    internal lateinit var mediaSource: B_2

    // Listeners added through this source, passed on to each source that replaces the first one.
    private val eventListeners = mutableListOf<Pair<Handler, MediaSourceEventListener>>()
    // Filled by k() and pruned by f(), so that DRM listeners are replayed onto a replacement
    // source.
    private val drmListeners = mutableListOf<Pair<Handler, DrmSessionEventListener>>()


    init {
        val mediaUri = media.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)

        // Reuses the shared SimpleCache if one exists. Otherwise it creates one in filesDir with
        // no eviction and stores it, so later instances and buildSource write to the same cache.
        val cacheStore : SimpleCache = ConnectivityScreens.cacheStore ?: context.filesDir.let {
            SimpleCache(it, NoOpCacheEvictor(),
                M4.b_2.c0(context)).apply {
                ConnectivityScreens.cacheStore = this
            }
        }

        val defDataSource = TypeUtils.dataSourceFactory(cacheStore)

        // Placeholder source over the cache-backed factory, with LongRetryLoadErrorPolicy set
        // through e(). It stays current until l() replaces it.
        val mediaSource = l_2(defDataSource).apply {
            e(
                LongRetryLoadErrorPolicy()
            )
        }

        // An item without a url yet (fetched in l()) still gets one, empty, to carry its metadata.
        val mediaItem: k0_2 = buildMediaItem(mediaUri ?: "")

       this.mediaSource = mediaSource.c(mediaItem)
    }

    // Builds a media item for the given uri, tagged with the metadata
    private fun buildMediaItem(url: String?): k0_2 {
        // A null url gives no local configuration, so the item keeps only its empty id and default
        // settings.
        val uri = if (url == null) null else Uri.parse(url)
        val drmConfigurationBuilder = w0_2()
        Y3.e_2.A(drmConfigurationBuilder.e == null || drmConfigurationBuilder.d != null)
        val localConfiguration = if (uri != null) {
            f0_2(uri, null, if (drmConfigurationBuilder.d != null) c0_2(drmConfigurationBuilder) else null,
                null, Collections.emptyList(), null, s0_2.G, media)
        } else {
            null
        }
        return k0_2("", b0_2(Z_2()), localConfiguration,
            e0_2(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38F,
                -3.4028235E38F), m0_2.k0, g0_2.E)
    }

    // Reports the current inner source's item, which changes once l() swaps the source.
    override fun a(): k0_2 {
        return mediaSource.a()
    }

    override fun b(e: MediaSourceEventListener) {
        // Removing the listener from the replay list stops a later swap from attaching it again.
        eventListeners.removeAll { it.second == e }
        mediaSource.b(e)
    }

    override fun c(callback: MediaSource.MediaSourceCaller) {
        mediaSource.c(callback)
    }

    internal fun buildSource(context: Context, url: String, mediaItem: k0_2?) : B_2 {
        // Same lookup as the constructor, so whichever runs first creates the shared cache.
        val cacheStore : SimpleCache = ConnectivityScreens.cacheStore ?: context.filesDir.let {
            SimpleCache(it, NoOpCacheEvictor(),
                M4.b_2.c0(context)).apply {
                ConnectivityScreens.cacheStore = this
            }
        }

        val defDataSource = TypeUtils.dataSourceFactory(cacheStore)

        // A stored download's item wins. Otherwise a fresh item is built from the url.
        val mediaItem1 = mediaItem ?: buildMediaItem(url)

        // Only urls ending exactly in ".m3u8" use the HLS factory. For example, "a/list.m3u8?x=1"
        // goes to T_2.
        val factory = if (url.endsWith(".m3u8")) {
            HlsMediaSource.Factory(defDataSource)
        } else {
            T_2(defDataSource)
        }

        return factory.b(
                LongRetryLoadErrorPolicy()
            ).c(mediaItem1)
    }

    override fun e() {
        mediaSource.e()
    }

    override fun f(e: DrmSessionEventListener) {
        drmListeners.removeAll { it.second == e }
        mediaSource.f(e)
    }

    override fun h(
        mediaPeriodId: MediaSource.MediaPeriodId,
        allocator: Allocator,
        startPositionUs: Long): MediaPeriod
    {
        return mediaSource.h(mediaPeriodId, allocator, startPositionUs)
    }

    // Builds a source that reads an app asset through one c_2 opened here up front. An open
    // failure is only printed, and the source is still returned.
    private fun createAssetSource(sourceName: String): U_2 {
        val url = "asset:///$sourceName"
        val uri = Uri.parse(url)

        val dataSpec = DataSpec(uri)
        val assetDataSource = O3.c_2(context)
        try {
            assetDataSource.j(dataSpec)
        } catch (e: com.google.android.exoplayer2.upstream.AssetDataSource.AssetDataSourceException) {
            e.printStackTrace()
        }
        val dataSourceFactory = AssetDataSourceFactory(assetDataSource)

        val mediaItem = buildMediaItem(url)

        val k = DefaultExtractorsFactory()
        val lock = Any()
        // DRM session manager for the item, unsupported when it has no DRM configuration
        val drmConfiguration = checkNotNull(mediaItem.D).E
        // A DRM manager is built only when the item has a DRM configuration and L_2.a is at least
        // 18. Otherwise N2.t_2.a is used.
        val drmSessionManager: N2.t_2 = if (drmConfiguration != null && L_2.a >= 18) {
            synchronized(lock) {
                var manager: h_2? = null
                if (!L_2.a(drmConfiguration, null)) {
                    manager = N2.i_2.a(drmConfiguration)
                }
                // If L_2.a(drmConfiguration, null) is true, manager stays null and checkNotNull
                // throws IllegalStateException.
                checkNotNull(manager)
            }
        } else {
            N2.t_2.a
        }
        return U_2(
            mediaItem,
            dataSourceFactory,
            com.appsflyer.internal.c_2(25, k),
            drmSessionManager,
            LongRetryLoadErrorPolicy(),
            1048576
        )
    }

    override fun k(handler: Handler, listener: DrmSessionEventListener) {
        // Recorded before forwarding, so prepareMediaSource can attach the listener again to a
        // replacement source.
        drmListeners.add(handler to listener)
        mediaSource.k(handler, listener)
    }

    override fun l(callback: MediaSource.MediaSourceCaller, transferListener: com.google.android.exoplayer2.upstream.TransferListener?, id: PlayerId) {
        val mediaUri = media.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)
        // Without a media id, l() returns before any source is prepared.
        val mediaId = media.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) ?: return

        // Looks up a stored download for this media id
        val resolved = i_2.e0(context).b.g().use { downloads ->
            var result : k0_2? = null
            // Scans rows until the first download whose request C equals mediaId. Later matches
            // are ignored, and use closes the cursor afterwards.
            while(downloads.a()){
                val info = m3.b_2.e(downloads.C)

                val request = info.a
                if(request.C == mediaId) {
                    result = request.a()
                    break
                }
            }

            result
        }?.let {
            // The stored item is rebuilt with media assigned on its builder.
            val builder = it.a()
            builder.j = media
            builder.a()
        }

        val source = if (!mediaUri.isNullOrEmpty()) {
            // Id "0" plays the bundled end.mp3 and "2" plays medium.mp3. Id "1" resolves a radio
            // url asynchronously, and any other id plays mediaUri, passing along any stored item.
            when(mediaId) {
                "0" -> createAssetSource("end.mp3")
                "1" -> {
                    // l() returns at once, and the callback later swaps in the built source and
                    // prepares it. Until then the placeholder stays current.
                    radioUrlFetcher { url ->
                        mediaSource = buildSource(context, url, resolved)
                        prepareMediaSource(callback, transferListener, id)
                    }

                    return
                }
                "2" -> createAssetSource("medium.mp3")

                else -> buildSource(context, mediaUri, resolved)
            }
        }else if(resolved != null)
        {
            // With no uri but a stored download, the url is taken from the stored item.
            buildSource(context, resolved.D?.C.toString(), resolved)
        } else {
            // With neither a uri nor a download, fetchUrl is asked with mediaId and true, and
            // preparation waits for its callback.
            fetchUrl(mediaId, true) { url ->
                mediaSource = buildSource(context, url, null)
                prepareMediaSource(callback, transferListener, id)
            }

            return
        }

        mediaSource = source

        prepareMediaSource(callback, transferListener, id)
    }

    override fun m(mp: MediaPeriod) {
        mediaSource.m(mp)
    }

    override fun n(callback: MediaSource.MediaSourceCaller) {
        mediaSource.n(callback)
    }
    internal fun prepareMediaSource(callback: MediaSource.MediaSourceCaller, transferListener: com.google.android.exoplayer2.upstream.TransferListener?, id: PlayerId) {
        // Replays every recorded listener onto the current source before preparing it, so
        // listeners first attached to the placeholder also reach the swapped-in source.
        for ((handler, listener) in eventListeners) mediaSource.q(handler, listener)
        for ((handler, listener) in drmListeners) mediaSource.k(handler, listener)
        mediaSource.l(r0_2(1, callback), transferListener, id)
    }

    override fun p(callback: MediaSource.MediaSourceCaller) {
        mediaSource.p(callback)
    }

    override fun q(handler: Handler, e: MediaSourceEventListener) {
        // Kept for replay after a swap, in the same way k() keeps DRM listeners.
        eventListeners.add(handler to e)
        mediaSource.q(handler, e)
    }
}

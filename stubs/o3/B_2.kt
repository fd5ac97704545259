// Stand-in for ExoPlayer's MediaSource (ExoPlayer 2.19.1) under its obfuscated name, with the
// obfuscated methods the decompiled source implements; each real method hands on to one:
// a getMediaItem, b removeEventListener, c enable, e maybeThrowSourceInfoRefreshError,
// f removeDrmEventListener, h createPeriod, k addDrmEventListener, l prepareSource, m releasePeriod,
// n releaseSource, p disable, q addEventListener. Of(source) gives a real source this form.
package o3

import android.os.Handler
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.analytics.PlayerId
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaPeriod
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.upstream.Allocator
import com.google.android.exoplayer2.upstream.TransferListener

/**
 * Maps twelve MediaSource calls onto one-letter abstract methods that implementers supply, and Of
 * supplies them by calling the matching method on a wrapped source.
 */
interface B_2 : MediaSource {
    fun a(): H2.k0_2
    fun b(e: MediaSourceEventListener)
    fun c(callback: MediaSource.MediaSourceCaller)
    fun e()
    fun f(e: com.google.android.exoplayer2.drm.DrmSessionEventListener)
    fun h(mediaPeriodId: MediaSource.MediaPeriodId, allocator: com.google.android.exoplayer2.upstream.Allocator, startPositionUs: Long): MediaPeriod
    fun k(handler: Handler, listener: com.google.android.exoplayer2.drm.DrmSessionEventListener)
    fun l(callback: MediaSource.MediaSourceCaller, transferListener: com.google.android.exoplayer2.upstream.TransferListener?, id: com.google.android.exoplayer2.analytics.PlayerId)
    fun m(mp: MediaPeriod)
    fun n(callback: MediaSource.MediaSourceCaller)
    fun p(callback: MediaSource.MediaSourceCaller)
    fun q(handler: Handler, e: MediaSourceEventListener)

    override fun getMediaItem(): MediaItem = a().item
    override fun removeEventListener(eventListener: MediaSourceEventListener) = b(eventListener)
    override fun enable(caller: MediaSource.MediaSourceCaller) = c(caller)
    override fun maybeThrowSourceInfoRefreshError() = e()
    override fun removeDrmEventListener(eventListener: DrmSessionEventListener) = f(eventListener)
    override fun createPeriod(id: MediaSource.MediaPeriodId, allocator: Allocator, startPositionUs: Long): MediaPeriod =
        h(id, allocator, startPositionUs)
    override fun addDrmEventListener(handler: Handler, eventListener: DrmSessionEventListener) = k(handler, eventListener)
    override fun prepareSource(caller: MediaSource.MediaSourceCaller, mediaTransferListener: TransferListener?, playerId: PlayerId) =
        l(caller, mediaTransferListener, playerId)
    override fun releasePeriod(mediaPeriod: MediaPeriod) = m(mediaPeriod)
    override fun releaseSource(caller: MediaSource.MediaSourceCaller) = n(caller)
    override fun disable(caller: MediaSource.MediaSourceCaller) = p(caller)
    override fun addEventListener(handler: Handler, eventListener: MediaSourceEventListener) = q(handler, eventListener)

    /**
     * Of forwards only those twelve methods. MediaSource's other default methods, such as
     * getInitialTimeline (null) and isSingleWindow (true), keep the interface defaults here and
     * never reach the wrapped source.
     */
    open class Of(val source: MediaSource) : B_2 {
        override fun a() = H2.k0_2(source.mediaItem)
        override fun b(e: MediaSourceEventListener) = source.removeEventListener(e)
        override fun c(callback: MediaSource.MediaSourceCaller) = source.enable(callback)
        override fun e() = source.maybeThrowSourceInfoRefreshError()
        override fun f(e: com.google.android.exoplayer2.drm.DrmSessionEventListener) = source.removeDrmEventListener(e)
        override fun h(mediaPeriodId: MediaSource.MediaPeriodId, allocator: com.google.android.exoplayer2.upstream.Allocator, startPositionUs: Long): MediaPeriod =
            source.createPeriod(mediaPeriodId, allocator, startPositionUs)
        override fun k(handler: Handler, listener: com.google.android.exoplayer2.drm.DrmSessionEventListener) = source.addDrmEventListener(handler, listener)
        override fun l(callback: MediaSource.MediaSourceCaller, transferListener: com.google.android.exoplayer2.upstream.TransferListener?, id: com.google.android.exoplayer2.analytics.PlayerId) = source.prepareSource(callback, transferListener, id)
        override fun m(mp: MediaPeriod) = source.releasePeriod(mp)
        override fun n(callback: MediaSource.MediaSourceCaller) = source.releaseSource(callback)
        override fun p(callback: MediaSource.MediaSourceCaller) = source.disable(callback)
        override fun q(handler: Handler, e: MediaSourceEventListener) = source.addEventListener(handler, e)
    }
}

/** MediaSource.Factory's setLoadErrorHandlingPolicy under its obfuscated name. */
fun com.google.android.exoplayer2.source.MediaSource.Factory.b(
    policy: com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy,
): com.google.android.exoplayer2.source.MediaSource.Factory = setLoadErrorHandlingPolicy(policy)

/** MediaSource.Factory's createMediaSource under its obfuscated name. */
fun com.google.android.exoplayer2.source.MediaSource.Factory.c(item: H2.k0_2): B_2 = B_2.Of(createMediaSource(item.item))

// Stand-in for ExoPlayer's ProgressiveMediaSource (ExoPlayer 2.19.1) under its obfuscated name, with
// its constructor's form (media item, data source factory, extractor factory, DRM session manager,
// load error policy, continue-loading interval) built through ProgressiveMediaSource.Factory.
package o3

import com.google.android.exoplayer2.source.ProgressiveMediaExtractor
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy

class U_2(
    mediaItem: H2.k0_2,
    dataSourceFactory: DataSource.Factory,
    extractorFactory: ProgressiveMediaExtractor.Factory,
    drmSessionManager: N2.t_2,
    policy: LoadErrorHandlingPolicy,
    continueLoadingCheckIntervalBytes: Int,
) : B_2.Of(
    ProgressiveMediaSource.Factory(dataSourceFactory, extractorFactory)
        .setDrmSessionManagerProvider { drmSessionManager.manager }
        .setLoadErrorHandlingPolicy(policy)
        .setContinueLoadingCheckIntervalBytes(continueLoadingCheckIntervalBytes)
        .createMediaSource(mediaItem.item)
)

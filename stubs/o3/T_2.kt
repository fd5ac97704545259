// Stand-in for ExoPlayer's ProgressiveMediaSource.Factory (ExoPlayer 2.19.1) under its obfuscated name.
package o3

import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource

/**
 * Setters return the wrapped factory; ExoPlayer's return themselves.
 */
class T_2 private constructor(val factory: ProgressiveMediaSource.Factory) : MediaSource.Factory by factory {
    constructor(dataSourceFactory: DataSource.Factory) : this(ProgressiveMediaSource.Factory(dataSourceFactory))
}

// Stand-in for ExoPlayer's DefaultMediaSourceFactory (ExoPlayer 2.19.1) under its obfuscated name:
// e is setLoadErrorHandlingPolicy, c createMediaSource.
package o3

import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy

class l_2(dataSourceFactory: DataSource.Factory) {
    val factory = DefaultMediaSourceFactory(dataSourceFactory)

    fun e(policy: LoadErrorHandlingPolicy): l_2 = apply { factory.setLoadErrorHandlingPolicy(policy) }

    fun c(item: H2.k0_2): B_2 = B_2.Of(factory.createMediaSource(item.item))
}

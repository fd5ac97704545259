// Stand-in for ExoPlayer's DefaultMediaSourceFactory under an invented name (ExoPlayer 2.19.1):
// upstreamFactory is setDataSourceFactory, registry its package-private delegate factory loader,
// whose fields the decompiled code resets (e: the data source factory, b and d: the cached
// suppliers and factories).
package source

import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.upstream.DataSource

class SourceFactory private constructor(private val factory: DefaultMediaSourceFactory) : MediaSource.Factory by factory {

    constructor(dataSourceFactory: DataSource.Factory) : this(DefaultMediaSourceFactory(dataSourceFactory))

    val registry = Registry()

    var upstreamFactory: DataSource.Factory? = null
        set(value) {
            field = value
            if (value != null) factory.setDataSourceFactory(value)
        }

    class Registry {
        var e: DataSource.Factory? = null
        val b: MutableMap<Int, Any> = HashMap()
        val d: MutableMap<Int, Any> = HashMap()
    }
}

// Stand-in for ExoPlayer's AssetDataSource (ExoPlayer 2.19.1) under its obfuscated name: j(dataSpec)
// is open.
package O3

import android.content.Context
import com.google.android.exoplayer2.upstream.AssetDataSource
import com.google.android.exoplayer2.upstream.DataSource

class c_2 private constructor(private val source: AssetDataSource) : DataSource by source {
    constructor(context: Context) : this(AssetDataSource(context))

    fun j(dataSpec: s_2): Long = open(dataSpec)
}

// Stand-in for ExoPlayer's AssetDataSource (ExoPlayer 2.19.1) under its obfuscated name: j(dataSpec)
// is open.
package O3

import android.content.Context
import com.google.android.exoplayer2.upstream.AssetDataSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec

class c_2 private constructor(private val source: AssetDataSource) : DataSource by source {
    constructor(context: Context) : this(AssetDataSource(context))

    fun j(dataSpec: DataSpec): Long = open(dataSpec)
}

/*
 * Factory whose a() always hands back the single c_2 it was built with.
 */
package app.playback2

import O3.c_2
import O3.n_2
import com.google.android.exoplayer2.upstream.DataSource

class AssetDataSourceFactory(private val assetDataSource: c_2): n_2 {
    override fun a(): DataSource {
        return assetDataSource
    }
}

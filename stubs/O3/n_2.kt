// Stand-in for ExoPlayer's DataSource.Factory (ExoPlayer 2.19.1) under its obfuscated name: a() is
// createDataSource.
package O3

import com.google.android.exoplayer2.upstream.DataSource

interface n_2 : DataSource.Factory {
    fun a(): DataSource

    override fun createDataSource(): DataSource = a()
}

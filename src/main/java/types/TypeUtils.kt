package types

import android.net.Uri
import app.api.BackendHost
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource

object TypeUtils {

    /**
     * The player's data sources: media read through the cache, fetched over HTTP from the hosts
     * the backend setting points at when not cached.
     */
    @JvmStatic
    fun dataSourceFactory(cache: Cache): DataSource.Factory =
        CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(
                ResolvingDataSource.Factory(DefaultHttpDataSource.Factory()) { spec ->
                    spec.withUri(Uri.parse(BackendHost.rewrite(spec.uri.toString())))
                }
            )
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
}

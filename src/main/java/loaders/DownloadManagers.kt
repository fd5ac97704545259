package loaders

import android.content.Context
import android.net.Uri
import app.api.BackendHost
import app.ui.common.ConnectivityScreens
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.util.concurrent.Executors

private var downloadManager: DownloadManager? = null

/**
 * The app's one download manager: podcasts downloaded into the media cache (the one SimpleCache of
 * the process), fetched from the hosts the backend setting points at. A new manager starts paused;
 * with no DownloadService to resume it, it is resumed here.
 */
@Synchronized
fun getImageLoader(context: Context): DownloadManager {
    downloadManager?.let { return it }
    val appContext = context.applicationContext
    val databaseProvider = StandaloneDatabaseProvider(appContext)
    val cache = ConnectivityScreens.cacheStore
        ?: SimpleCache(appContext.filesDir, NoOpCacheEvictor(), databaseProvider).also { ConnectivityScreens.cacheStore = it }
    val upstream = ResolvingDataSource.Factory(DefaultHttpDataSource.Factory()) { spec ->
        spec.withUri(Uri.parse(BackendHost.rewrite(spec.uri.toString())))
    }
    return DownloadManager(appContext, databaseProvider, cache, upstream, Executors.newFixedThreadPool(2))
        .also { downloadManager = it; it.resumeDownloads() }
}

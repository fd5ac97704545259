package extensions

import android.support.v4.media.MediaBrowserCompat
import androidx.media.MediaBrowserServiceCompat
import app.events.LoadResult
import app.events.LoadingEvent
import app.events.SuccessEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import pl.mirilix.player.exoplayer.MusicService

/** Answers a media browser's request with the node's items. */
fun sendItems(
    result: MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>,
    items: List<MediaBrowserCompat.MediaItem>,
) = result.sendResult(items)

/**
 * Answers a media browser's request from a repository load: the first result that is not loading
 * goes to loadedResult (which answers), or through mapper to the items sent; a failed load answers
 * with no items.
 */
@Suppress("UNCHECKED_CAST")
fun <T> MusicService.load(
    flow: Flow<LoadResult>,
    result: MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>,
    loadedResult: ((T) -> Any?)? = null,
    mapper: ((T) -> Any?)? = null,
) {
    result.detach()
    serviceScope.launch {
        val loaded = flow.first { it !is LoadingEvent }
        if (loaded !is SuccessEvent) {
            result.sendResult(null)
        } else if (loadedResult != null) {
            loadedResult(loaded.data as T)
        } else {
            result.sendResult(mapper?.invoke(loaded.data as T) as List<MediaBrowserCompat.MediaItem>?)
        }
    }
}

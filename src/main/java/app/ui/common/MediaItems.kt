package app.ui.common

import android.support.v4.media.MediaBrowserCompat
import app.events.LoadResult
import app.model.Podcast
import app.playback.FlowCollector
import app.playback.ListCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import mappers.MediaMetadataMappers
import pl.mirilix.player.exoplayer.MusicService
import q1.r_2

/** Answers a media browser's request with the items. */
fun sendMediaItems(result: r_2, items: List<MediaBrowserCompat.MediaItem>) = result.sendResult(items)

/** Answers a media browser's request with playable podcasts, each with how far it was listened to. */
fun loadMediaItems(service: MusicService, result: r_2, podcasts: List<*>?) {
    result.sendResult(podcasts?.map { item ->
        val podcast = item as Podcast
        MediaMetadataMappers.mediaItemFromPodcast(podcast, service.cache.getCachedValue(podcast.id))
    })
}

/**
 * For a request already detached: the load's success goes to completionCallback (which answers);
 * a failed load answers with no items (FlowCollector).
 */
fun sendResultWhenReady(service: MusicService, flow: Flow<LoadResult>, result: r_2, completionCallback: (Any?) -> Any?) {
    flow.onEach(FlowCollector(result, completionCallback, null) as suspend (LoadResult) -> Unit).launchIn(service.serviceScope)
}

/**
 * Answers a media browser's request from a repository load (ListCollector): the success goes to
 * loadedResult (which answers), or through mapper to the items sent, without nulls (none at all
 * answer null); a failed load answers with no items.
 */
@Suppress("UNCHECKED_CAST")
fun <T> MusicService.load(
    flow: Flow<LoadResult>,
    result: r_2,
    loadedResult: ((T) -> Any?)? = null,
    mapper: ((T) -> Any?)? = null,
) {
    result.detach()
    flow.onEach(ListCollector(result, mapper as ((Any?) -> Any?)?, loadedResult as ((Any?) -> Any?)?, null) as suspend (LoadResult) -> Unit)
        .launchIn(serviceScope)
}

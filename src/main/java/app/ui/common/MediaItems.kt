package app.ui.common

import android.support.v4.media.MediaBrowserCompat
import app.events.LoadResult
import app.events.LoadingEvent
import app.events.SuccessEvent
import app.model.Podcast
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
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
 * For a request already detached: the first result of the load that is not loading goes to
 * completionCallback (which answers); a failed load answers with no items.
 */
fun sendResultWhenReady(service: MusicService, flow: Flow<LoadResult>, result: r_2, completionCallback: (Any?) -> Any?) {
    service.serviceScope.launch {
        val loaded = flow.first { it !is LoadingEvent }
        if (loaded is SuccessEvent) completionCallback(loaded.data) else result.sendResult(null)
    }
}

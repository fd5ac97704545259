package media

import app.events.LoadResult
import app.sync.ContentRepository
import app.sync.sync
import kotlinx.coroutines.flow.Flow

/**
 * The podcast's media for a download: GET content/podcast/<id>/url/source (with the bearer header
 * when logged in), whose links name the full mp3 and the snippet. Not cached.
 */
fun ContentRepository.podcastMedia(id: String): Flow<LoadResult> = sync(
    key = "podcast_media_$id",
    fetch = { api.fetchMedia(id) },
    identity = { it },
    hydrate = {},
    preload = false,
    show = true
)

package app.sync

import app.model.Media
import kotlin.coroutines.Continuation

// The fetch step of the service's media URL lookup (MusicServiceLambda mode 1): the media of one id
// from the API; the continuation slot of the decompiled lambda is unused.
class MediaByIdQuery(
    private val repository: ContentRepository,
    private val id: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend () -> Media {
    override suspend fun invoke(): Media = repository.api.fetchMediaById(id)
}

/*
 * Adapts a keyed API page fetch into a suspending no-argument function.
 */
package app.sync

class PageFetcher(
    private val repository: ContentRepository,
    private val key: String,
) : suspend () -> Any {
    override suspend fun invoke(): Any = repository.api.fetchPodcastPageByName(key)
}

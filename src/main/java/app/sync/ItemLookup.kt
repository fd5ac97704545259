/*
 * Adapts a keyed API resource fetch into a suspending no-argument function.
 */
package app.sync

class ItemLookup(
    private val repository: ContentRepository,
    private val key: String,
) : suspend () -> Any {
    override suspend fun invoke(): Any = repository.api.fetchPodcastResource(key)
}

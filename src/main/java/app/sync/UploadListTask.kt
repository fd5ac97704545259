/*
 * Fetches podcasts for the given id list through the repository's api.
 */
package app.sync

class UploadListTask(private val connection: ContentRepository, private val items: List<String>) {
    suspend operator fun invoke(): Any? {
        return connection.api.fetchPodcastsByIds(items)
    }
}

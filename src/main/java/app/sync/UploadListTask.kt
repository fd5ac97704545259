package app.sync

/**
 * Passes items unchanged to fetchPodcastsByIds and returns its result.
 */
class UploadListTask(private val connection: SyncSession, private val items: List<Any>) {
    suspend operator fun invoke(): Any? {
        return connection.api.fetchPodcastsByIds(items)
    }
}

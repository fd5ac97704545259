/*
 * Requests podcast order for key, passing value as a decimal string.
 */
package app.sync

class UploadValueTask(private val connection: ContentRepository, private val key: String, private val value: Int) {
    suspend operator fun invoke(): Any? {
        return connection.api.fetchPodcastOrder(key, value.toString())
    }
}

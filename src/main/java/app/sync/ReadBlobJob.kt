/*
 * Wraps one status check for a key as a callable suspend job.
 */
package app.sync

class ReadBlobJob(private val client: ContentRepository, private val key: String) {
    suspend operator fun invoke() = client.api.checkStatus(key)
}

/*
 * Wraps one schedule fetch for a key as a callable suspend job.
 */
package app.sync

class ReadTextJob(private val client: ContentRepository, private val key: String) {
    suspend operator fun invoke() = client.api.fetchSchedules(key)
}

/*
 * Fetches the string list for one key through the owner's api.
 */
package app.sync

class FetchByKeyJob(private val owner: ContentRepository, private val key: String) {

    suspend operator fun invoke(): Any? {
        return owner.api.fetchStringList(key)
    }
}

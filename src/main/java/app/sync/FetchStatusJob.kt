/*
 * Fetches a nonce through the owner's api and returns it untyped.
 */
package app.sync

class FetchStatusJob(private val owner: ContentRepository) {

    suspend operator fun invoke(): Any? {
        return owner.api.fetchNonce()
    }
}

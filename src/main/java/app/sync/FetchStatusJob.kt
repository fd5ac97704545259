package app.sync

class FetchStatusJob(private val owner: SyncSession) {

    suspend operator fun invoke(): Any? {
        // Returns whatever fetchNonce yields; any exception reaches the caller.
        return owner.api.fetchNonce()
    }
}

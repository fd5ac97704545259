package app.sync

import app.api.RadioApi

/**
 * Returned as is; a non-RadioApi sync.api throws ClassCastException.
 */
suspend fun ItemSender(sync: SyncSession, name: String): Response {
    return (sync.api as RadioApi).fetchPodcastResourceAlt(name)
}

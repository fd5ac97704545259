/*
 * Fetches a podcast resource by name through the repository's RadioApi.
 */
package app.sync

import app.api.RadioApi

suspend fun ItemSender(sync: ContentRepository, name: String): Any {
    return (sync.api as RadioApi).fetchPodcastResourceAlt(name)
}

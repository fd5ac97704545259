/*
 * Casts api to RadioApi, throwing if it is not one, and fetches a podcast page.
 */
package app.sync

import app.api.RadioApi

suspend fun ContentRepository.fetchSession(request: String) = (api as RadioApi).fetchPodcastPage(request)

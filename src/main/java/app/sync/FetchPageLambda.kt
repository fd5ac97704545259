/*
 * Fetches a podcast page by key through the api, cast to RadioApi.
 */
package app.sync

import app.api.RadioApi

internal suspend fun ContentRepository.fetchPage(key: String) =
    (api as RadioApi).fetchPodcast(key)

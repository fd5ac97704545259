/*
 * Casts the repository's api to RadioApi and fetches its playlists.
 */
package app.sync

import app.api.RadioApi

private suspend fun ContentRepository.fetchPlaylists() =
    (api as RadioApi).fetchPlaylists()

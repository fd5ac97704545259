/*
 * Fetches the program page for a key through the client's RadioApi.
 */
package app.sync

import app.api.RadioApi

public suspend fun KeyedFetchLambda(
    client: ContentRepository,
    key: String,
) = (client.api as RadioApi).fetchProgramPage(key)

/*
 * Fetches the account through the client's API cast to RadioApi.
 */
package app.sync

import app.api.RadioApi

public suspend fun FetchLambda(client: ContentRepository) =
    (client.api as RadioApi).fetchAccount()

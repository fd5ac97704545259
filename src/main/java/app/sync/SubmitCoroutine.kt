/*
 * Fetches a radio banner for the account through the repository's api, cast to RadioApi.
 */
package app.sync

import app.api.RadioApi
import app.model.Account

suspend fun SubmitCoroutine(
    repo: ContentRepository,
    account: Account
): Any? {
    return (repo.api as RadioApi).fetchRadioBanner(account)
}

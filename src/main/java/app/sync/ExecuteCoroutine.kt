/*
 * Posts the body through the repository's api, cast to RadioApi, and returns the call's result.
 */
package app.sync

import app.api.RadioApi
import app.model.RegisterBody

suspend fun ExecuteCoroutine(
    repo: ContentRepository,
    body: RegisterBody
): Any? {
    return (repo.api as RadioApi).postEntry(body)
}

/*
 * Fetches programs for the given ids through the repository's RadioApi.
 */
package app.sync

import app.api.RadioApi
import app.model.Program

suspend fun BatchSender(sync: ContentRepository, items: List<String>): List<Program> {
    return (sync.api as RadioApi).fetchProgramsByIds(items)
}

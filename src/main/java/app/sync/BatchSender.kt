package app.sync

import app.api.RadioApi

/**
 * All items go in one request; sync.api must be a RadioApi.
 */
suspend fun BatchSender(sync: SyncSession, items: List<Any>): ApiResponse {
    return (sync.api as RadioApi).fetchProgramsByIds(items)
}

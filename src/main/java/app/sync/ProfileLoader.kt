/*
 * Thin wrapper that passes key to the API's fetchSchedulesAlt.
 */
package app.sync

import app.api.RadioApi

internal suspend fun ProfileLoader(
    session: ContentRepository, key: String
): Any?  = (session.api as RadioApi).fetchSchedulesAlt(key)

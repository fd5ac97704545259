/*
 * Thin wrapper that passes key and value to the API's fetchResourceById.
 */
package app.sync

import app.api.RadioApi

internal suspend fun CredentialSaver(
    session: ContentRepository, key: String, value: String
): Any? = (session.api as RadioApi).fetchResourceById(key, value)

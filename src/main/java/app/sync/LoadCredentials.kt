/*
 * Fetches messages through the repository's API, cast to RadioApi.
 */
package app.sync

import app.api.RadioApi

suspend fun LoadCredentials(context: ContentRepository): Any? {
    val radio = context.api as RadioApi
    return radio.fetchMessages()
}

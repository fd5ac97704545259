/*
 * Fetches an ID resource for the user and password through RadioApi.
 */
package app.sync

import app.api.RadioApi

suspend fun StoreCredentials(context: ContentRepository, user: String, password: String): Any? {
    val radio = context.api as RadioApi
    return radio.fetchIdResource(user, password)
}

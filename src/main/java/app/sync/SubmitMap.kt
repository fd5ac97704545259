/*
 * Passes the held map to RadioApi.requestToken, cast unchecked to String keys and values.
 */
package app.sync

import app.api.RadioApi

class SubmitMap(
    private val context: ContentRepository,
    private val values: Map<*, *>,
) {
    suspend operator fun invoke(): Any? {
        return (context.api as RadioApi).requestToken(values as Map<String, String>)
    }
}

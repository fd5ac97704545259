package app.util

import io.ktor.client.request.HttpRequestBuilder

/**
 * Outlined helpers shared by the API calls.
 */
object StringFormatter {
    /**
     * A fresh request builder; every API call builds its request on a new one.
     */
    @JvmStatic
    fun requestBuilder(): HttpRequestBuilder = HttpRequestBuilder()
}

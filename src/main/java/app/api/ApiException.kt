package app.api

import app.model.ErrorResponseBody

/**
 * The server answered a request with an error status. errorBody is the server's error body when it
 * sent one.
 */
open class ApiException(
    message: String?,
    @JvmField val errorBody: ErrorResponseBody? = null,
    @JvmField val code: Int = 0,
) : Exception(message) {
    /**
     * Server errors (5xx) may pass on a later try; client errors will not.
     */
    val retryable: Boolean
        get() = code >= 500
}

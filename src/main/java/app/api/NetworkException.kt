package app.api

import app.model.ErrorResponseBody

/**
 * The server refused the request's authorisation (401): the access token is missing or expired.
 * This is what makes the repository refresh the tokens and try once more.
 */
class NetworkException(
    message: String?,
    @JvmField val errorBody: ErrorResponseBody? = null,
) : Exception(message) {
    /**
     * Worth another try once the tokens are refreshed.
     */
    val retryable: Boolean
        get() = true
}

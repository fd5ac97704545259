package app.events

/**
 * code tells the kind of failure: 4 an API error (payload is the server's error body), 5 any other.
 */
class ErrorEvent(
    @JvmField val code: Int = 5,
    message: String = "Error",
    payload: Any? = null,
) : LoadResult(null, message, payload) {
    val message: String
        get() = error ?: "Error"
}

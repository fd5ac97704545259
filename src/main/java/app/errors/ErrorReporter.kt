package app.errors

/**
 * Writes a freshly fetched value to the cache under its key (the TypedResultCoroutine cases are
 * such writers).
 */
typealias ErrorReporter = suspend (data: Any?, key: String) -> Unit

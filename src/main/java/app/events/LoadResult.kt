package app.events

/**
 * What a repository flow emits: loading, success with its data, or an error with its message and
 * what came with it (the server's error body for an API error).
 */
open class LoadResult(
    @JvmField val data: Any?,
    @JvmField val error: String?,
    @JvmField val payload: Any?,
)

/*
 * A LoadResult for the loading state; all three fields default to null.
 */
package app.events

class LoadingEvent(data: Any? = null, error: String? = null, payload: Any? = null) : LoadResult(data, error, payload)

/*
 * A LoadResult for success; data is required, while error and payload default to null.
 */
package app.events

class SuccessEvent(data: Any?, error: String? = null, payload: Any? = null) : LoadResult(data, error, payload)

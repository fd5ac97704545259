package result

/** A load's state as the player keeps it: its status, its data and a message for errors. */
data class LoadResult<out T>(val status: LoadStatus, val data: T?, val message: String?)

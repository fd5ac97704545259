package q8

/** A result with its status, its data and a message for errors. */
data class Resource<out T>(val status: LoadStatus, val data: T?, val message: String?)

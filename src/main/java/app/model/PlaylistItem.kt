package app.model

import kotlinx.serialization.Serializable

/**
 * Both fields may be null, so code that sorts by order must handle null.
 */
@Serializable
data class PlaylistItem(
    val resourceId: String? = null,
    val order: Int? = null
) : java.io.Serializable {
    companion object
}

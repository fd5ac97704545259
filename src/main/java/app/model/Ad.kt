/*
 * Serializable ad record with an optional link, banner image, square image and label, all
 * defaulting to null.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class Ad(
    val link: String? = null,
    val imageBanner: String? = null,
    val imageSquare: String? = null,
    val label: String? = null
) : java.io.Serializable {
    companion object
}

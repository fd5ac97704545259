/*
 * Serializable advertisement record with a name, url and two images; all four must be given,
 * though each may be null.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class Advertisement(
    val name: String?,
    val url: String?,
    val image: String?,
    val image2: String?
) : java.io.Serializable {

    companion object
}

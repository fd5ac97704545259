/*
 * Serializable pair of optional morning and afternoon featured items, both defaulting to null.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class Albums(
    val morning: FeaturedItem? = null,
    val afternoon: FeaturedItem? = null
) : java.io.Serializable {
    companion object
}

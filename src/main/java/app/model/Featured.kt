/*
 * Groups an optional featured song, album and albums; it can be serialized both by
 * kotlinx.serialization and by java.io.
 */
package app.model

import java.io.Serializable

@kotlinx.serialization.Serializable
data class Featured(
    val song: FeaturedItem? = null,
    val album: FeaturedItem? = null,
    val albums: Albums? = null
) : Serializable

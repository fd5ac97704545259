package app.model

import java.io.Serializable

/**
 * The `_links` block of a paged list: self, first, prev and next.
 */
@kotlinx.serialization.Serializable(with = LinksSerializer::class)
data class Links(
    val self: Href? = null,
    val first: Href? = null,
    val prev: Href? = null,
    val next: Href? = null,
) : Serializable

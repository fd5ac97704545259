/*
 * A category with a name and a slug, serialized by CategorySerializer.
 */
package app.model

import java.io.Serializable

@kotlinx.serialization.Serializable(with = CategorySerializer::class)
data class Category(
    val name: String? = null,
    val slug: String? = null,
) : Serializable {
    /**
     * seen0 is ignored; absent fields stay null.
     */
    constructor(seen0: Int, name: String?, slug: String?) : this(name, slug)
}

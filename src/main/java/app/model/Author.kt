/*
 * Holds an author's profile, every field optional and null by default, encoded by AuthorSerializer
 * and offered to search through the title and subtitle overrides.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable(with = AuthorSerializer::class) data class Author(
    val name: String? = null,
    val image: String? = null,
    val description: String? = null,
    val id: String? = null,
    val slug: String? = null,
    val email: String? = null,
    val backgroundColor: String? = null,
) : java.io.Serializable, model.SearchableItem {
    // The authors search matches the name and the description.
    override val title: String? get() = name
    override val subtitle: String? get() = description
}

/*
 * Java-serializable, kotlinx-serializable program record whose fields all default to null. It
 * takes part in search through its name and description.
 */
package app.model

import java.io.Serializable

@kotlinx.serialization.Serializable
data class Program(
    val id: String? = null,
    val name: String? = null,
    val description: String? = null,
    val image: String? = null,
    val advertisement: Advertisement? = null,
    val team: List<Author>? = null,
    val slug: String? = null,
    val isExclusive: Boolean? = null,
    val isFree: Boolean? = null,
    val scheduleOnly: Boolean? = null,
    val email: String? = null,
    val ads: List<Advertisement>? = null,
    val backgroundColor: String? = null
) : Serializable, model.SearchableItem {
    // The programs search matches the name and the description.
    override val title: String? get() = name
    override val subtitle: String? get() = description

    /**
     * Joins author names with ", ", and an author without a name adds an empty entry. For example,
     * "A" and null give "A, ", and a null team gives "".
     */
    fun teamNames(): String {
        return team?.joinToString(transform = { it.name ?: "" }) ?: ""
    }
}

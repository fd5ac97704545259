/*
 * Generic serializable page of results, with a count, links read from "_links" and item lists
 * grouped by key under "_embedded".
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Page<T>(
    val count: Int? = null,
    @SerialName("_links")
    val links: Links? = null,
    @SerialName("_embedded")
    val embedded: Map<String, List<T>>? = null
) : java.io.Serializable {

    /**
     * Joins every embedded list into one, for example {"a":[1,2],"b":[3]} gives [1,2,3]; returns
     * null when embedded is null.
     */
    fun getEmbeddedItems(): List<T>? =
        embedded
            ?.values
            ?.flatten()

    /**
     * Passes links.self.href to unit only when it is non-null and non-empty.
     */
    fun ifHrefPresent(unit: (nextPageUrl: String) -> Unit) {
        links?.self?.href
            ?.takeIf { href ->
                href.isNotEmpty()
            }
            ?.let(unit)
    }

    /**
     * The exact complement of ifHrefPresent: of the two, exactly one runs for any page.
     */
    fun ifHrefMissing(unit: () -> Unit) {
        val href = links?.self?.href
        if (href == null || href.isEmpty()) {
            unit()
        }
    }

    companion object
}

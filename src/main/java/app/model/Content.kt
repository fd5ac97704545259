/*
 * A content card's id, title, image, system id and link, serialized by ContentSerializer.
 */
package app.model

import java.io.Serializable

@kotlinx.serialization.Serializable(with = ContentSerializer::class)
data class Content(
    val id: String? = null,
    val title: String? = null,
    val image: String? = null,
    val systemId: String? = null,
    val link: String? = null,
) : Serializable {
    /**
     * seen0 is dropped, so absent fields stay null.
     */
    constructor(seen0: Int, id: String?, title: String?, image: String?, systemId: String?, link: String?) :
        this(id, title, image, systemId, link)
}

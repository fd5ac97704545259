/*
 * A labelled, coloured link or button with an optional image, serialized through LinkSerializer.
 */
package app.model

import java.io.Serializable

@kotlinx.serialization.Serializable(with = LinkSerializer::class)
data class Link(
    val label: String? = null,
    val labelColor: String? = null,
    val backgroundColor: String? = null,
    val image: String? = null,
    val link: String? = null,
) : Serializable {
    /**
     * seen0 is ignored; any field may be null.
     */
    constructor(seen0: Int, label: String?, labelColor: String?, backgroundColor: String?, image: String?, link: String?) :
        this(label, labelColor, backgroundColor, image, link)
}

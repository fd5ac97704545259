/*
 * A segment's "more" entry: a label and a link, serialized by SegmentMoreInfoSerializer.
 */
package app.model

import java.io.Serializable

@kotlinx.serialization.Serializable(with = SegmentMoreInfoSerializer::class)
data class SegmentMoreInfo(
    val label: String? = null,
    val link: String? = null,
) : Serializable {
    /**
     * seen0 is ignored; absent fields stay null.
     */
    constructor(seen0: Int, label: String?, link: String?) : this(label, link)
}

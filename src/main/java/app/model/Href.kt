package app.model

import java.io.Serializable

/**
 * A HAL link: only the href is carried.
 */
@kotlinx.serialization.Serializable(with = HrefSerializer::class)
data class Href(val href: String? = null) : Serializable {
    constructor(seen0: Int, href: String?) : this(href)
}

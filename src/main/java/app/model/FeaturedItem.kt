package app.model

import java.io.Serializable

/**
 * Encoded by FeaturedItemSerializer. With a seen mask of 2, only title is kept and artist becomes
 * null.
 */
@kotlinx.serialization.Serializable(with = FeaturedItemSerializer::class)
data class FeaturedItem(
    val artist: String?,
    val title: String?
) : Serializable {
    // Takes only the fields whose bits are set in the mask of decoded elements.
    constructor(seen: Int, artist: String?, title: String?) : this(
        if ((seen and 1) == 0) null else artist,
        if ((seen and 2) == 0) null else title
    )
}

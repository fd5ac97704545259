package app.model

import kotlinx.serialization.SerialName
import java.io.Serializable

/**
 * A view of the home screen: its segments in order.
 */
@kotlinx.serialization.Serializable
@SerialName("pl.mirilix.domaink.model.Segments")
data class Segments(
    val segments: List<Segment?>? = null,
) : Serializable

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.ArrayListSerializer
import java.io.Serializable

/**
 * A view of the home screen: its segments in order.
 */
@kotlinx.serialization.Serializable(with = SegmentsSerializer::class)
data class Segments(
    val segments: List<Segment?>? = null,
) : Serializable {
    constructor(seen0: Int, segments: List<Segment?>?) : this(segments)

    companion object {
        /** Slot 0 holds the list serializer for segments. */
        internal val childSerializers: Array<KSerializer<List<Segment?>>> = arrayOf(ArrayListSerializer(SegmentSerializer.nullable))
    }
}

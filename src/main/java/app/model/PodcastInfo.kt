@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.model

import kotlinx.serialization.internal.throwMissingFieldException
import java.io.Serializable

/**
 * A podcast's saved playback position: progress and length in milliseconds, and when it was saved.
 */
@kotlinx.serialization.Serializable(with = PodcastInfoSerializer::class)
data class PodcastInfo(
    val progress: Long,
    val length: Long,
    val lastModified: Long,
) : Serializable {
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    constructor(seen0: Int, progress: Long, length: Long, lastModified: Long) : this(progress, length, lastModified) {
        // All three elements are required.
        if (7 != (seen0 and 7)) throwMissingFieldException(seen0, 7, PodcastInfoSerializer.descriptor)
    }
}

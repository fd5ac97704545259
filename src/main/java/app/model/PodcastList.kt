/*
 * Holds a list of Podcast items with three boolean flags. It is built either from code or from
 * PodcastListSerializer's decoded values plus a bit mask of the fields that were present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import java.io.Serializable

@OptIn(InternalSerializationApi::class)
@kotlinx.serialization.Serializable(with = PodcastListSerializer::class)
public class PodcastList: Any, Serializable {
    /**
     * Passes 15, which has all four bits set, so the mask constructor keeps every argument as
     * given.
     */
    public constructor(podcastList: List<Podcast>, enablePlaylistListener: Boolean = false, divideList: Boolean, continueListeningMode: Boolean = false): this(15,
            podcastList, enablePlaylistListener, divideList, continueListeningMode)

    public val podcastList: List<Podcast>

    public val enablePlaylistListener: Boolean

    public val divideList: Boolean

    public val continueListeningMode: Boolean

    /**
     * With seen0 13, the check passes and enablePlaylistListener is forced to false because bit 1
     * is clear. With seen0 3, it throws because bit 2, divideList, is missing.
     */
    public constructor(seen0: Int, podcastList: List<Podcast>?,
            enablePlaylistListener: Boolean, divideList: Boolean,
            continueListeningMode: Boolean) {
        // podcastList (bit 0) and divideList (bit 2) are required
        if (5 != (seen0 and 5)) throwMissingFieldException(seen0, 5,
            PodcastListSerializer.descriptor)
        this.podcastList = podcastList!!
        this.enablePlaylistListener = if ((seen0 and 2) == 0) false
        else enablePlaylistListener
        this.divideList = divideList
        this.continueListeningMode = if ((seen0 and 8) == 0) false
        else continueListeningMode
    }

    public companion object {
        /**
         * Index 0 serializes the Podcast list. The null entries stand for the booleans, which
         * PodcastListSerializer encodes directly.
         */
        @JvmField
        public val childSerializers: Array<KSerializer<*>?> =
                arrayOf(ListSerializer(PodcastSerializer), null, null,
                null)
    }
}

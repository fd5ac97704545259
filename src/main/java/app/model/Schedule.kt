/*
 * Describes one scheduled item with optional timing, text, linked podcast or program, team, ads,
 * image and playlist, every field defaulting to null. The Long start and end fields are renamed
 * startAt and endAt in serialized form. A derived teamNames string and a serializer table, indexed
 * by field, for the list fields sit alongside.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.internal.ArrayListSerializer
import java.io.Serializable

@kotlinx.serialization.Serializable
data class Schedule(
    val id: String? = null,
    val name: String? = null,
    @SerialName("startAt")
    val start_at: Long? = null,
    @SerialName("endAt")
    val end_at: Long? = null,
    val description: String? = null,
    val podcast: Podcast? = null,
    val program: Program? = null,
    val team: List<Author>? = null,
    val advertisement: Advertisement? = null,
    val ads: List<Ad>? = null,
    val image: String? = null,
    val playlist: List<Song>? = null,
) : Serializable {
    /**
     * Joins names with ", "; a null name becomes the text null, and a null team yields the empty
     * string.
     */
    val teamNames: String
        get() = team?.joinToString(transform = { author -> "" + author.name }) ?: ""

    companion object {
        /**
         * Indexes 7, 9 and 11 hold list serializers for team, ads and playlist; ScheduleSerializer
         * reads and casts exactly these entries.
         */
        internal val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null, null, null, null, null, null, null, ArrayListSerializer(AuthorSerializer), null,
            ArrayListSerializer(Ad.serializer()), null, ArrayListSerializer(SongSerializer)
        )
    }
}

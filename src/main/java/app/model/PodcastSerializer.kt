/*
 * Writes and reads Podcast as an 18-element structure, indices 0 to 17 in constructor order,
 * handing lists to AuthorSerializer, SongSerializer, CategorySerializer and the serializers of
 * Program and Ad. serialize always writes id and writes every other element only when it is
 * non-null or the format asks for defaults. deserialize takes elements in any order, keeps them in
 * locals, marks each one read in a bitmask, throws when id was never read, and then calls the
 * constructor. The descriptor, childSerializers, serialize and deserialize must agree on the index
 * of every property, so a new one needs the same index in all four.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object PodcastSerializer : GeneratedSerializer<Podcast> {
    // Serializers of the list-typed elements
    private val programsSerializer = ListSerializer(Program.serializer().nullable)
    /**
     * Team entries go through AuthorSerializer, so each member may omit any field and still
     * decode.
     */
    private val teamSerializer = ListSerializer(AuthorSerializer)
    /**
     * Ads use the Ad class's own serializer; the program list entries likewise use Program's own
     * serializer, wrapped to allow null entries.
     */
    private val adsSerializer = ListSerializer(Ad.serializer())
    private val playlistSerializer = ListSerializer(SongSerializer)
    /**
     * These instances are shared by serialize, deserialize and childSerializers, so each list's
     * element serializer is set in one place.
     */
    private val categoriesSerializer = ListSerializer(CategorySerializer)

    /**
     * Only index 0 is marked required; all other elements are optional and keep their null default
     * when absent.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("pl.mirilix.domaink.model.Podcast", this, 18).apply {
            // Paired with the seen check at the end of deserialize, which throws when this element
            // is missing.
            addElement("id", false)
            addElement("title", true)
            addElement("subTitle", true)
            addElement("description", true)
            addElement("descriptionRich", true)
            addElement("audio", true)
            addElement("image", true)
            addElement("duration", true)
            addElement("publishedAt", true)
            addElement("isExclusive", true)
            addElement("access", true)
            addElement("programs", true)
            addElement("program", true)
            addElement("team", true)
            addElement("ads", true)
            addElement("backgroundColor", true)
            addElement("playlist", true)
            addElement("categories", true)
        }

    /**
     * Same order as the descriptor. The first entry is the only non-nullable serializer, matching
     * the non-null id; index 11 wraps nullable Program entries, so a programs list may contain
     * nulls.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Long.serializer().nullable,
            Long.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            // programs
            programsSerializer.nullable,
            // program
            Program.serializer().nullable,
            // team
            teamSerializer.nullable,
            // ads
            adsSerializer.nullable,
            // backgroundColor
            String.serializer().nullable,
            playlistSerializer.nullable,
            // categories
            categoriesSerializer.nullable
        )
    }

    override fun serialize(encoder: Encoder, value: Podcast) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        val id = value.id
        // Written without a null check because Podcast.id is non-null; a format that skips
        // defaults still outputs this element.
        output.encodeStringElement(desc, 0, id)
        // Example: Podcast(id = "p", title = null) in a format that does not encode defaults
        // writes element 0 and skips element 1.
        if (output.shouldEncodeElementDefault(desc, 1) || value.title != null) {
            val title = value.title
            output.encodeNullableSerializableElement(desc, 1, String.serializer(), title)
        }
        if (output.shouldEncodeElementDefault(desc, 2) || value.subTitle != null) {
            val subTitle = value.subTitle
            output.encodeNullableSerializableElement(desc, 2, String.serializer(), subTitle)
        }
        if (output.shouldEncodeElementDefault(desc, 3) || value.description != null) {
            val description = value.description
            output.encodeNullableSerializableElement(desc, 3, String.serializer(), description)
        }
        if (output.shouldEncodeElementDefault(desc, 4) || value.descriptionRich != null) {
            val descriptionRich = value.descriptionRich
            output.encodeNullableSerializableElement(desc, 4, String.serializer(), descriptionRich)
        }
        if (output.shouldEncodeElementDefault(desc, 5) || value.audio != null) {
            // The local names here differ from the properties, but the element names stay those
            // given in the descriptor.
            val audioUrl = value.audio
            output.encodeNullableSerializableElement(desc, 5, String.serializer(), audioUrl)
        }
        if (output.shouldEncodeElementDefault(desc, 6) || value.image != null) {
            val imageUrl = value.image
            output.encodeNullableSerializableElement(desc, 6, String.serializer(), imageUrl)
        }
        if (output.shouldEncodeElementDefault(desc, 7) || value.duration != null) {
            val duration = value.duration
            output.encodeNullableSerializableElement(desc, 7, Long.serializer(), duration)
        }
        if (output.shouldEncodeElementDefault(desc, 8) || value.publishedAt != null) {
            val publishedAt = value.publishedAt
            output.encodeNullableSerializableElement(desc, 8, Long.serializer(), publishedAt)
        }
        if (output.shouldEncodeElementDefault(desc, 9) || value.isExclusive != null) {
            val isExclusive = value.isExclusive
            output.encodeNullableSerializableElement(desc, 9, Boolean.serializer(), isExclusive)
        }
        if (output.shouldEncodeElementDefault(desc, 10) || value.access != null) {
            val access = value.access
            output.encodeNullableSerializableElement(desc, 10, String.serializer(), access)
        }
        if (output.shouldEncodeElementDefault(desc, 11) || value.programs != null) {
            val programs = value.programs
            // A non-null list is written through its shared ListSerializer even when empty; only
            // null is skipped.
            output.encodeNullableSerializableElement(desc, 11, programsSerializer, programs)
        }
        if (output.shouldEncodeElementDefault(desc, 12) || value.program != null) {
            val program = value.program
            output.encodeNullableSerializableElement(desc, 12, Program.serializer(), program)
        }
        if (output.shouldEncodeElementDefault(desc, 13) || value.team != null) {
            val team = value.team
            output.encodeNullableSerializableElement(desc, 13, teamSerializer, team)
        }
        if (output.shouldEncodeElementDefault(desc, 14) || value.ads != null) {
            val ads = value.ads
            output.encodeNullableSerializableElement(desc, 14, adsSerializer, ads)
        }
        if (output.shouldEncodeElementDefault(desc, 15) || value.backgroundColor != null) {
            val backgroundColor = value.backgroundColor
            output.encodeNullableSerializableElement(desc, 15, String.serializer(),
                backgroundColor
            )
        }
        if (output.shouldEncodeElementDefault(desc, 16) || value.playlist != null) {
            val playlist = value.playlist
            output.encodeNullableSerializableElement(desc, 16, playlistSerializer, playlist)
        }
        if (output.shouldEncodeElementDefault(desc, 17) || value.categories != null) {
            val categories = value.categories
            output.encodeNullableSerializableElement(desc, 17, categoriesSerializer, categories)
        }
        // Closes the structure; it must follow the last element written.
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): Podcast {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Bit i is set once element i is read, as 1 shl i; e.g. 0x1 for id, 0x10000 for playlist
        // and 0x20000 for categories.
        var seen = 0
        // Held as nullable because the input may lack it; the constructor call unwraps it after
        // the required-element check.
        var id: String? = null
        var title: String? = null
        var subTitle: String? = null
        var description: String? = null
        var descriptionRich: String? = null
        var audio: String? = null
        var image: String? = null
        var duration: Long? = null
        var publishedAt: Long? = null
        var isExclusive: Boolean? = null
        var access: String? = null
        var programs: List<Program?>? = null
        var program: Program? = null
        var team: List<Author>? = null
        var ads: List<Ad>? = null
        var backgroundColor: String? = null
        var playlist: List<Song>? = null
        var categories: List<Category>? = null
        var hasMore = true
        // Every branch of the when either assigns updated or throws, which is what lets the
        // assignment to seen after it compile; a new branch must do the same.
        var updated: Int
        while (hasMore) {
            // Indices arrive in input order, not 0 to 17; the scattered branch order below has no
            // effect since each branch matches by value. Indices outside 0..17 reach the else
            // branch and throw UnknownFieldException.
            val index = input.decodeElementIndex(desc)
            when (index) {
                -1 -> {
                    hasMore = false
                    // The end marker leaves the mask unchanged.
                    updated = seen
                }
                1 -> {
                    title = input.decodeNullableSerializableElement(desc, index, String.serializer(), title)
                    updated = seen or 0x2
                }
                0 -> {
                    // decodeStringElement returns a non-null String, so setting bit 0x1 here
                    // always comes with a non-null id.
                    id = input.decodeStringElement(desc, index)
                    updated = seen or 0x1
                }
                10 -> {
                    access = input.decodeNullableSerializableElement(desc, index, String.serializer(), access)
                    updated = seen or 0x400
                }
                9 -> {
                    isExclusive = input.decodeNullableSerializableElement(desc, index, Boolean.serializer(), isExclusive)
                    updated = seen or 0x200
                }
                11 -> {
                    // Decoded by the shared list serializer, the same one serialize uses at this
                    // index.
                    programs = input.decodeNullableSerializableElement(desc, index, programsSerializer, programs)
                    updated = seen or 0x800
                }
                2 -> {
                    subTitle = input.decodeNullableSerializableElement(desc, index, String.serializer(), subTitle)
                    updated = seen or 0x4
                }
                16 -> {
                    playlist = input.decodeNullableSerializableElement(desc, index, playlistSerializer, playlist)
                    updated = seen or 0x10000
                }
                13 -> {
                    team = input.decodeNullableSerializableElement(desc, index, teamSerializer, team)
                    updated = seen or 0x2000
                }
                7 -> {
                    duration = input.decodeNullableSerializableElement(desc, index, Long.serializer(), duration)
                    updated = seen or 0x80
                }
                15 -> {
                    backgroundColor = input.decodeNullableSerializableElement(desc, index, String.serializer(), backgroundColor)
                    updated = seen or 0x8000
                }
                3 -> {
                    description = input.decodeNullableSerializableElement(desc, index, String.serializer(), description)
                    updated = seen or 0x8
                }
                5 -> {
                    audio = input.decodeNullableSerializableElement(desc, index, String.serializer(), audio)
                    updated = seen or 0x20
                }
                12 -> {
                    // program is read independently of programs; the two are related only by
                    // Podcast.primaryProgram, which prefers the list.
                    program = input.decodeNullableSerializableElement(desc, index, Program.serializer(), program)
                    updated = seen or 0x1000
                }
                6 -> {
                    image = input.decodeNullableSerializableElement(desc, index, String.serializer(), image)
                    updated = seen or 0x40
                }
                14 -> {
                    ads = input.decodeNullableSerializableElement(desc, index, adsSerializer, ads)
                    updated = seen or 0x4000
                }
                8 -> {
                    publishedAt = input.decodeNullableSerializableElement(desc, index, Long.serializer(), publishedAt)
                    updated = seen or 0x100
                }
                17 -> {
                    categories = input.decodeNullableSerializableElement(desc, index, categoriesSerializer, categories)
                    updated = seen or 0x20000
                }
                4 -> {
                    descriptionRich = input.decodeNullableSerializableElement(desc, index, String.serializer(), descriptionRich)
                    updated = seen or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
            // Merges the branch's bit into the mask; e.g. reading id then title takes seen from 0
            // to 0x1 to 0x3.
            seen = updated
        }
        // The structure is closed before the required-element check, so a missing id is reported
        // only after the whole input is consumed.
        input.endStructure(desc)
        // "id" is the only required element
        if ((seen and 1) != 1) {
            // Throws a MissingFieldException for the elements set in the expected mask 1 but
            // absent from seen; e.g. input holding only title gives seen = 0x2 with bit 0 clear,
            // so id is reported missing.
            throwMissingFieldException(seen, 1, desc)
        }
        // id!! cannot throw after the check above; the arguments are positional and must follow
        // Podcast's constructor order, so swapping two locals of the same type would still
        // compile.
        return Podcast(
            id!!,
            title,
            subTitle,
            description,
            descriptionRich,
            audio,
            image,
            duration,
            publishedAt,
            isExclusive,
            access,
            programs,
            program,
            team,
            ads,
            backgroundColor,
            playlist,
            categories,
        )
    }
}

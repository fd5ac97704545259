/*
 * Serializes and deserializes Schedule as a structure of twelve elements whose indexes follow the
 * descriptor order, with startAt and endAt as the serial names of the timing fields. Scalar and
 * object fields use their own serializers directly. The three list fields take theirs from
 * Schedule.childSerializers at indexes 7, 9 and 11, cast to the element type. Encoding writes a
 * field only when it is non-null or the format asks for defaults. Decoding fills a local for each
 * index the input yields and passes them all to the Schedule constructor in parameter order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object ScheduleSerializer : GeneratedSerializer<Schedule> {
    /**
     * The count 12 must equal the number of addElement calls, and their order sets the indexes 0
     * to 11 that both methods rely on. Each element is optional, so any key may be missing from
     * input.
     */
    override val descriptor = PluginGeneratedSerialDescriptor("pl.mirilix.domaink.model.Schedule", this, 12).apply {
        addElement("id", true)
        addElement("name", true)
        // Serial name startAt maps to the start_at property at index 2; endAt below does the same
        // for end_at at index 3.
        addElement("startAt", true)
        addElement("endAt", true)
        addElement("description", true)
        addElement("podcast", true)
        addElement("program", true)
        addElement("team", true)
        addElement("advertisement", true)
        addElement("ads", true)
        addElement("image", true)
        addElement("playlist", true)
    }

    /**
     * Returns one nullable serializer per index in descriptor order, so each entry must line up
     * with the addElement calls above.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Reads the companion's table so the list serializers are the same instances serialize and
        // deserialize use.
        val childSerializers: Array<KSerializer<*>?> = Schedule.childSerializers
        // Entries 7, 9 and 11 cast the companion's ArrayListSerializer instances; the casts are
        // unchecked, so the table's order must keep matching team, ads and playlist.
        return arrayOf<KSerializer<*>>(
            StringSerializer.nullable,
            StringSerializer.nullable,
            LongSerializer.nullable,
            LongSerializer.nullable,
            StringSerializer.nullable,
            PodcastSerializer.nullable, ProgramSerializer.nullable, (childSerializers[7] as KSerializer<List<Author>>).nullable, AdvertisementSerializer.nullable, (childSerializers[9] as KSerializer<List<Ad>>).nullable, StringSerializer.nullable, (childSerializers[11] as KSerializer<List<Song>>).nullable
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY


    override fun serialize(encoder: Encoder, value: Schedule) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        val companion = Schedule.Companion
        // A field is written when non-null, or when null and the encoder wants defaults; e.g. id
        // null with defaults off produces no id key.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, index = 0, StringSerializer, value.id)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.name != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, index = 1, StringSerializer, value.name)
        }
        // Timing values are written with LongSerializer under the names startAt and endAt.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.start_at != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, index = 2, LongSerializer, value.start_at)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.end_at != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, index = 3, LongSerializer, value.end_at)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.description != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, index = 4, StringSerializer, value.description)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.podcast != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, index = 5, PodcastSerializer, value.podcast)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.program != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, index = 6, ProgramSerializer, value.program)
        }
        // Here the default check is taken before the table is fetched; the condition it feeds is
        // the same as in the other blocks.
        val shouldEncode = compositeEncoder.shouldEncodeElementDefault(descriptor, 7)
        val childSerializers = Schedule.childSerializers
        if (shouldEncode || value.team != null) {
            // Unchecked cast of table entry 7; if the table's order changed, a serializer for the
            // wrong type would be applied at run time.
            compositeEncoder.encodeNullableSerializableElement(descriptor, index = 7, childSerializers[7] as KSerializer<List<Author>>, value.team)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.advertisement != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, index = 8, AdvertisementSerializer, value.advertisement)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.ads != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, index = 9, childSerializers[9] as KSerializer<List<Ad>>, value.ads)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || value.image != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, index = 10, StringSerializer, value.image)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || value.playlist != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, index = 11, childSerializers[11] as KSerializer<List<Song>>, value.playlist)
        }
        // Closes the object only after every index has been considered.
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Schedule {
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // Same table as serialize, so list elements decode with the same serializers they were
        // written with.
        val childSerializers = Schedule.childSerializers
        var loop = true
        // bit mask of the fields read from the input
        var bits = 0

        // Locals start null, so any field missing from input ends up null in the result.
        var ads: List<Ad>?=null
        var image: String?=null
        var playlist: List<Song>?=null
        var id: String?=null
        var name: String?=null
        var startAt: Long?=null
        var endAt: Long?=null
        var description: String?=null
        var podcast: Podcast?=null
        var program: Program?=null
        var team: List<Author>?=null
        var advertisement: Advertisement?=null
        while (loop) {
            // -1 signals the end of the structure; an index above 11 raises UnknownFieldException.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> loop = false
                0 -> {
                    // The current local goes in as the previous value, so a repeated key is
                    // decoded against what was read before.
                    id = compositeDecoder.decodeNullableSerializableElement(descriptor, index = 0, StringSerializer, id)
                    // Each index n sets flag 1 shl n; e.g. reading id, startAt and playlist gives
                    // 0x1 or 0x4 or 0x800, which is 0x805.
                    bits = bits or 0x1
                }
                1 -> {
                    name = compositeDecoder.decodeNullableSerializableElement(descriptor, index = 1, StringSerializer, name)
                    bits = bits or 0x2
                }
                2 -> {
                    startAt = compositeDecoder.decodeNullableSerializableElement(descriptor, index = 2, LongSerializer, startAt)
                    bits = bits or 0x4
                }
                3 -> {
                    endAt = compositeDecoder.decodeNullableSerializableElement(descriptor, index = 3, LongSerializer, endAt)
                    bits = bits or 0x8
                }
                4 -> {
                    description = compositeDecoder.decodeNullableSerializableElement(descriptor, index = 4, StringSerializer, description)
                    bits = bits or 0x10
                }
                5 -> {
                    podcast = compositeDecoder.decodeNullableSerializableElement(descriptor, index = 5, PodcastSerializer, podcast)
                    bits = bits or 0x20
                }
                6 -> {
                    program = compositeDecoder.decodeNullableSerializableElement(descriptor, index = 6, ProgramSerializer, program)
                    bits = bits or 0x40
                }
                7 -> {
                    // Entry 7 of the table is the team list serializer, taken through an unchecked
                    // cast.
                    team = compositeDecoder.decodeNullableSerializableElement(descriptor, index = 7, childSerializers[7] as KSerializer<List<Author>>, team)
                    bits = bits or 0x80
                }
                8 -> {
                    advertisement = compositeDecoder.decodeNullableSerializableElement(descriptor, index = 8, AdvertisementSerializer, advertisement)
                    bits = bits or 0x100
                }
                9 -> {
                    ads = compositeDecoder.decodeNullableSerializableElement(descriptor, index = 9, childSerializers[9] as KSerializer<List<Ad>>, ads)
                    bits = bits or 0x200
                }
                10 -> {
                    image = compositeDecoder.decodeNullableSerializableElement(descriptor, index = 10, StringSerializer, image)
                    bits = bits or 0x400
                }
                11 -> {
                    playlist = compositeDecoder.decodeNullableSerializableElement(descriptor, index = 11, childSerializers[11] as KSerializer<List<Song>>, playlist)
                    bits = bits or 0x800
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Must run after the loop so the decoder finishes the structure before the object is
        // built.
        compositeDecoder.endStructure(descriptor)
        // Arguments follow the constructor's order, not the order the locals were declared in;
        // startAt and endAt fill start_at and end_at.
        return Schedule(id, name, startAt, endAt, description, podcast, program, team, advertisement, ads, image, playlist)
    }
}

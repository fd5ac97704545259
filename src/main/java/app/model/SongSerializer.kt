/*
 * Converts Song to and from a structure of four optional, nullable elements: a Long playAt and the
 * strings playHour, artist and song. deserialize gathers whatever elements the input holds and
 * builds Song with the four-argument constructor, so absent ones become null; serialize writes
 * each non-null property under its index. Indices 0 to 3 must agree across the descriptor, both
 * methods and childSerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object SongSerializer: GeneratedSerializer<Song> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("pl.mirilix.domaink.model.Song") {
        // playAt alone is a Long; the other three elements are strings.
        element("playAt", Long.serializer().nullable.descriptor, isOptional = true)
        element("playHour", String.serializer().nullable.descriptor, isOptional = true)
        element("artist", String.serializer().nullable.descriptor, isOptional = true)
        element("song", String.serializer().nullable.descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): Song {
        val dec = decoder.beginStructure(descriptor)
        var playAt: Long? = null
        var playHour: String? = null
        var artist: String? = null
        var song: String? = null
        // Stops at DECODE_DONE; keys can arrive in any order, and an index past 3 throws
        // UnknownFieldException.
        loop@ while (true) {
             when(val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> playAt = dec.decodeNullableSerializableElement(descriptor, i, Long.serializer(), playAt)
                1 -> playHour = dec.decodeNullableSerializableElement(descriptor, i, String.serializer(), playHour)
                2 -> artist = dec.decodeNullableSerializableElement(descriptor, i, String.serializer(), artist)
                3 -> song = dec.decodeNullableSerializableElement(descriptor, i, String.serializer(), song)

                else -> throw UnknownFieldException(i)
            }
        }

        // Must run after the loop and before Song is built, closing the structure begun by
        // beginStructure.
        dec.endStructure(descriptor)

        // Uses the primary constructor with all four values; a track decoded without playAt or
        // playHour matches what Song(artist, song) would build.
        return Song(playAt, playHour, artist, song)
    }

    /**
     * Order follows the descriptor: Long first, then three strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Long.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable)

    /**
     * Under default encoder settings a Song made with Song("A", "B") writes only artist and song,
     * because playAt and playHour are null and not encoded.
     */
    override fun serialize(encoder: Encoder, value: Song) {
        val enc = encoder.beginStructure(descriptor)
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.playAt != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, Long.serializer(), value.playAt)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.playHour != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.playHour)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.artist != null) {
            enc.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.artist)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.song != null) {
            enc.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.song)
        }
        enc.endStructure(descriptor)
    }

    /**
     * Song is not generic.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}

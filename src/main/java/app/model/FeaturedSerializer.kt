/*
 * Reads and writes Featured with kotlinx.serialization as three optional, nullable fields: song
 * and album as FeaturedItem values and albums as an Albums value. The descriptor fixes each
 * field's name and index, and both serialize and deserialize use those indexes to choose the
 * matching child serializer. Encoding skips null fields unless the format asks for defaults.
 * Decoding loops over whatever indexes the input yields and builds a Featured from the values
 * seen, leaving unseen fields null.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object FeaturedSerializer: GeneratedSerializer<Featured> {

    /**
     * Element order fixes the indexes 0, 1 and 2 passed by serialize and deserialize, so
     * reordering these lines without changing both methods pairs names with the wrong fields. All
     * three are optional, so input may omit any of them.
     */
    override val descriptor = PluginGeneratedSerialDescriptor("pl.mirilix.domaink.model.Featured", this, 3).apply {
        addElement(name = "song", isOptional = true)
        addElement(name = "album", isOptional = true)
        addElement(name = "albums", isOptional = true)
    }

    /**
     * Same order as the descriptor, and each entry is nullable because every field may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            FeaturedItemSerializer.nullable,
            FeaturedItemSerializer.nullable,
            AlbumsSerializer.nullable
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    override fun serialize(encoder: Encoder, value: Featured) {
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        // A null field is written only when the encoder asks for defaults; e.g. with song null and
        // defaults off, no song key is emitted.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.song != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, index = 0, FeaturedItemSerializer, value.song)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.album != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, index = 1, FeaturedItemSerializer, value.album)
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.albums != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, index = 2, AlbumsSerializer, value.albums)
        }

        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Featured {
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var loop = true
        // bit mask of the fields read from the input
        var bits = 0
        var song: FeaturedItem?=null
        var album: FeaturedItem?=null
        var albums: Albums?=null
        while (loop) {
            // decodeElementIndex returns -1 once the structure has no more elements; an index
            // outside 0 to 2 raises UnknownFieldException.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> loop = false
                0 -> {
                    // The current local is passed as the previous value, so a key seen twice is
                    // decoded against what was read before.
                    song = compositeDecoder.decodeNullableSerializableElement(descriptor, index = 0, FeaturedItemSerializer, song)
                    // Each read field sets its own flag (song 0x1, album 0x2, albums 0x4); e.g.
                    // input holding song and albums ends with bits 0x5.
                    bits = bits or 0x1
                }
                1 -> {
                    album = compositeDecoder.decodeNullableSerializableElement(descriptor, index = 1, FeaturedItemSerializer, album)
                    bits = bits or 0x2
                }
                2 -> {
                    albums = compositeDecoder.decodeNullableSerializableElement(descriptor, index = 2, AlbumsSerializer, albums)
                    bits = bits or 0x4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Runs after the loop so the decoder finishes the object before the result is built.
        compositeDecoder.endStructure(descriptor)
        // Fields absent from the input stay null, the same as the constructor defaults.
        return Featured(song, album, albums)
    }

}

/*
 * Serializer for FeaturedItem, which has two optional nullable string elements: artist at index 0
 * and title at index 1. The descriptor fixes the element names and indices that serialize,
 * deserialize and childSerializers all rely on, so the three must change together. Encoding writes
 * a field only when it is non-null or when the format asks for defaults. Decoding collects the
 * fields it meets plus a bit mask of their indices. The mask-taking FeaturedItem constructor then
 * uses that mask to null out any field that was absent.
 */
@file:OptIn(InternalSerializationApi::class)
// The plugin's descriptor, primitive serializers and exception are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object FeaturedItemSerializer : GeneratedSerializer<FeaturedItem> {
    /**
     * Element order here defines the indices 0 and 1 used below, and the declared count of 2 must
     * equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("pl.mirilix.domaink.model.FeaturedItem", this, 2).apply {
        addElement("artist", isOptional = true)
        addElement("title", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
        )

    override fun serialize(encoder: Encoder, value: FeaturedItem) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)

        // Null fields are omitted unless the format asks for defaults, so a FeaturedItem with both
        // fields null encodes as an empty structure.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.artist != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.artist)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.title != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.title)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): FeaturedItem {
        var put = true
        var index = 0
        var artist: String? = null
        var title: String? = null

        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)

        while (put) {
            val i = input.decodeElementIndex(descriptor)
            val item = when (i) {
                CompositeDecoder.DECODE_DONE -> {
                    put = false
                    continue
                }
                0 -> {
                    artist = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, artist)
                    0b1
                }
                1 -> {
                    title = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, title)
                    0b10
                }
                else -> throw UnknownFieldException(i)
            }
            // Each decoded index sets its own bit. Reading only title gives a mask of 0b10, so
            // artist stays null in the result. A repeated key overwrites the value and leaves the
            // mask unchanged. The continue on DECODE_DONE skips this line.
            index = index.or(item)
        }
        input.endStructure(descriptor)
        return FeaturedItem(
            index,
            artist,
            title
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}

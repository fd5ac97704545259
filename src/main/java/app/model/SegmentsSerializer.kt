/*
 * Serializes Segments, a wrapper with one optional element, segments, at index 0. Its serializer
 * is taken from Segments.childSerializers[0], so the same instance serves childSerializers(),
 * serialize and deserialize. Encoding writes the element only when it is non-null or the format
 * asks for defaults. Decoding loops until DECODE_DONE and keeps the last segments value read. When
 * the element appears it sets bit 0 of a mask, then passes the mask and the value to the Segments
 * constructor.
 */
@file:OptIn(InternalSerializationApi::class)
// The plugin's descriptor and exception are internal to kotlinx.serialization.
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

internal object SegmentsSerializer : GeneratedSerializer<Segments> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("pl.mirilix.domaink.model.Segments", this, 1).apply {
        addElement("segments", isOptional = true)
    }

    /**
     * Wraps the stored serializer as nullable so that an explicit null for segments is accepted as
     * an element value.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = Segments.childSerializers
        return arrayOf(
            childSerializers[0].nullable,
        )
    }

    override fun serialize(encoder: Encoder, value: Segments) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)

        val childSerializers = Segments.childSerializers
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.segments != null) {
            output.encodeNullableSerializableElement(descriptor, 0, childSerializers[0], value.segments)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Segments {
        var put = true
        var index = 0
        // This is typed as a list of nullable Segment, so both the whole list and individual
        // entries may be null.
        var segments: List<Segment?>? = null

        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)

        val childSerializers = Segments.childSerializers
        while (put) {
            val i = input.decodeElementIndex(descriptor)
            val item = when (i) {
                CompositeDecoder.DECODE_DONE -> {
                    put = false
                    continue
                }
                0 -> {
                    segments = input.decodeNullableSerializableElement(descriptor, 0, childSerializers[0], segments)
                    0b1
                }
                else -> throw UnknownFieldException(i)
            }
            // The mask is 1 when segments was present, even as null, and 0 when the input had no
            // segments element, as with an empty structure.
            index = index.or(item)
        }
        input.endStructure(descriptor)
        return Segments(
            index,
            segments
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}

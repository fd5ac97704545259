/*
 * Serializes SegmentMoreInfo as two optional nullable strings: label at index 0 and link at index
 * 1. Serialize writes each field only when it is non-null or the format asks for defaults, so an
 * all-null value becomes an empty structure. Deserialize pulls element indices from the decoder
 * until DECODE_DONE, stores each value and sets bit 0 or bit 1 of a mask. It then passes the mask
 * and both values to the SegmentMoreInfo constructor. SegmentSerializer reuses this object for the
 * more element of a Segment.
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

internal object SegmentMoreInfoSerializer : GeneratedSerializer<SegmentMoreInfo> {
    /**
     * Element indices come from call order here: label is 0 and link is 1, matching the when
     * branches and bit values below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("pl.mirilix.domaink.model.SegmentMoreInfo", this, 2).apply {
        addElement("label", isOptional = true)
        addElement("link", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
        )

    override fun serialize(encoder: Encoder, value: SegmentMoreInfo) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)

        if (output.shouldEncodeElementDefault(descriptor, 0) || value.label != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.label)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.link != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.link)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SegmentMoreInfo {
        var put = true
        var index = 0
        var label: String? = null
        var link: String? = null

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
                    // Passing the current label as the previous value means a repeated key simply
                    // replaces it, so the first value is not kept.
                    label = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, label)
                    0b1
                }
                1 -> {
                    link = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, link)
                    0b10
                }
                else -> throw UnknownFieldException(i)
            }
            // For example, input with only link yields a mask of 0b10, which is 2, and input with
            // both fields yields 3.
            index = index.or(item)
        }
        input.endStructure(descriptor)
        return SegmentMoreInfo(
            index,
            label,
            link
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}

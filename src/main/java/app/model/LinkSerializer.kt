/*
 * Serializes Link, a flat structure of five optional nullable strings: label, labelColor,
 * backgroundColor, image and link, at indices 0 to 4. The descriptor's element order is a contract
 * shared by childSerializers, serialize, deserialize and the bit positions in the decode mask.
 * Adding or reordering a field therefore means editing all of them together. Encoding skips null
 * fields unless the format asks for defaults. Decoding reads elements in whatever order the input
 * gives, keeps the last value seen for each, and ORs one bit per index into a mask that is passed
 * first to the Link constructor.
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

internal object LinkSerializer : GeneratedSerializer<Link> {
    /**
     * The count 5 must equal the number of addElement calls, and each call's position is the index
     * used by the encode and decode calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("pl.mirilix.domaink.model.Link", this, 5).apply {
        addElement("label", isOptional = true)
        addElement("labelColor", isOptional = true)
        addElement("backgroundColor", isOptional = true)
        addElement("image", isOptional = true)
        addElement("link", isOptional = true)
    }

    /**
     * Entries follow descriptor order, with one nullable string serializer per element.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
        )

    override fun serialize(encoder: Encoder, value: Link) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)

        // Each guard omits a null field unless the format asks for defaults. For example, a Link
        // with only link set encodes just the one element at index 4.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.label != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.label)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.labelColor != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.labelColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.backgroundColor != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.backgroundColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.image != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.image)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.link != null) {
            output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.link)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Link {
        var put = true
        var index = 0
        var label: String? = null
        var labelColor: String? = null
        var backgroundColor: String? = null
        var image: String? = null
        var link: String? = null

        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)

        while (put) {
            // Formats that decode by key may return indices in any order. They may also return
            // DECODE_DONE straight away, which yields a Link built from a mask of 0.
            val i = input.decodeElementIndex(descriptor)
            val item = when (i) {
                CompositeDecoder.DECODE_DONE -> {
                    put = false
                    continue
                }
                0 -> {
                    label = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, label)
                    0b1
                }
                1 -> {
                    labelColor = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, labelColor)
                    0b10
                }
                2 -> {
                    backgroundColor =
                        input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, backgroundColor)
                    0b100
                }
                3 -> {
                    image = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, image)
                    0b1000
                }
                4 -> {
                    link = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, link)
                    0b10000
                }
                else -> throw UnknownFieldException(i)
            }
            // Bit n marks element n as seen. For example, label plus image gives 0b1 or 0b1000 =
            // 0b1001, which is 9. On DECODE_DONE, the continue above skips this line.
            index = index.or(item)
        }
        input.endStructure(descriptor)
        return Link(
            index,
            label,
            labelColor,
            backgroundColor,
            image,
            link
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}

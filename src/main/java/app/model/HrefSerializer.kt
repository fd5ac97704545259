/*
 * Serializes Href as a structure with one element, href, which is a nullable string at index 0
 * declared as required. Encoding has no shouldEncodeElementDefault check, so href is written on
 * every call, even when it is null. Decoding loops over the indices the decoder reports until
 * DECODE_DONE. When href appears, it stores the value and sets bit 0 of a mask. The mask and the
 * value are then handed to the Href constructor.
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

internal object HrefSerializer : GeneratedSerializer<Href> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("pl.mirilix.domaink.model.Href", this, 1).apply {
        // This element is declared required, unlike the elements of the other model serializers
        // here, and serialize below writes it unconditionally to match.
        addElement("href", isOptional = false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer.nullable,
        )

    override fun serialize(encoder: Encoder, value: Href) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)

        output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.href)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Href {
        var put = true
        var index = 0
        var href: String? = null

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
                    href = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, href)
                    0b1
                }
                else -> throw UnknownFieldException(i)
            }
            // The mask is 1 if href was present, even as an explicit null, and 0 if the input
            // lacked it. What Href does with a mask of 0 is left to its constructor.
            index = index.or(item)
        }
        input.endStructure(descriptor)
        return Href(
            index,
            href
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}

/*
 * Converts a Content to and from five optional, nullable string elements: id, title, image,
 * systemId and link, at indices 0 to 4. The descriptor fixes names and indices, and
 * childSerializers, serialize and deserialize all rely on that order. Writing drops null values
 * unless the format asks for defaults. Reading takes elements in any order, tracks which were
 * present in a bit mask, and passes the mask plus the five values to Content's constructor.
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
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object ContentSerializer: GeneratedSerializer<Content> {
    /**
     * The serial name is a fixed string that does not follow this file's package. The count 5 must
     * equal the addElement calls below.
     */
    public override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("pl.mirilix.domaink.model.Content", this,
                    5).apply {
                // true marks the element optional in the descriptor, and all five elements here
                // are marked that way.
                addElement("id", true)
                addElement("title", true)
                addElement("image", true)
                addElement("systemId", true)
                addElement("link", true)
                }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Returns one nullable String serializer per element, in descriptor order, for formats and
     * schema tools to read.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable, String.serializer().nullable,
            String.serializer().nullable, String.serializer().nullable,
                String.serializer().nullable)
    }

    /**
     * shouldEncodeElementDefault is asked first for each element. If the format does not encode
     * defaults, a null value is skipped, so a Content with only id and link writes two elements.
     */
    public override fun serialize(encoder: Encoder, value: Content) {
        val struct: CompositeEncoder = encoder.beginStructure(descriptor)
        var shouldEncode = struct.shouldEncodeElementDefault(descriptor,
            0) || value.id != null
        if (shouldEncode)
            struct.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
        shouldEncode = struct.shouldEncodeElementDefault(descriptor, 1) || value.title != null
        if (shouldEncode)
            struct.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.title)
        shouldEncode = struct.shouldEncodeElementDefault(descriptor, 2) || value.image != null
        if (shouldEncode)
            struct.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.image)
        shouldEncode = struct.shouldEncodeElementDefault(descriptor, 3) || value.systemId != null
        if (shouldEncode)
            struct.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.systemId)
        shouldEncode = struct.shouldEncodeElementDefault(descriptor, 4) || value.link != null
        if (shouldEncode)
            struct.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.link)
        struct.endStructure(descriptor)
    }

    /**
     * Decodes until DECODE_DONE, accepting elements in any order. A repeated key passes its
     * earlier value in as the previous value and then overwrites it.
     */
    public override fun deserialize(decoder: Decoder): Content {
        val struct: CompositeDecoder = decoder.beginStructure(descriptor)
        // Bit i records element i: id is 1, title 2, image 4, systemId 8 and link 16, so id plus
        // link gives 17.
        var loc = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var local4: String? = null
        var flag = true
        while(flag) {
            // Indices other than 0 to 4 and DECODE_DONE raise UnknownFieldException carrying the
            // index.
            when(val index = struct.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    local0 = struct.decodeNullableSerializableElement(descriptor,
                        0, String.serializer(), local0 ?: null)
                    loc = loc or 1
                }
                1 -> {
                    local1 = struct.decodeNullableSerializableElement(descriptor,
                        1, String.serializer(), local1 ?: null)
                    loc = loc or 2
                }
                2 -> {
                    local2 = struct.decodeNullableSerializableElement(descriptor,
                        2, String.serializer(), local2 ?: null)
                    loc = loc or 4
                }
                3 -> {
                    local3 = struct.decodeNullableSerializableElement(descriptor,
                        3, String.serializer(), local3 ?: null)
                    loc = loc or 8
                }
                4 -> {
                    local4 = struct.decodeNullableSerializableElement(descriptor,
                        4, String.serializer(), local4 ?: null)
                    loc = loc or 16
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure before building the result. The constructor gets the mask first,
        // then the five values in descriptor order.
        struct.endStructure(descriptor)
        return Content(loc, local0, local1, local2, local3, local4)
    }
}

/*
 * Converts Message to and from a structure of six optional, nullable elements: five strings (id,
 * title, content, image, deeplink) and a Long createdAt. deserialize fills one local per element
 * as the decoder reports indices, then builds Message by position; serialize reads the same
 * properties and writes them by index. The descriptor, both methods and childSerializers share
 * indices 0 to 5, so adding or reordering an element means editing all four in step.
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
public object MessageSerializer: GeneratedSerializer<Message> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("pl.mirilix.domaink.model.Message") {
        // The wire key "id" maps to Message.id. Renaming the property does not change this key.
        element("id", String.serializer().nullable.descriptor, isOptional = true)
        element("title", String.serializer().nullable.descriptor, isOptional = true)
        element("content", String.serializer().nullable.descriptor, isOptional = true)
        element("image", String.serializer().nullable.descriptor, isOptional = true)
        element("deeplink", String.serializer().nullable.descriptor, isOptional = true)
        // createdAt is the only non-string element, so it uses the Long serializer here, in
        // deserialize, in serialize and in childSerializers.
        element("createdAt", Long.serializer().nullable.descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): Message {
        val dec = decoder.beginStructure(descriptor)
        // messageId holds the element named "id"; only the local's name differs from the property.
        var messageId: String? = null
        var title: String? = null
        var content: String? = null
        var image: String? = null
        var deeplink: String? = null
        var createdAt: Long? = null
        // Keys may come in any order and any may be absent; absent ones stay null. An index above
        // 5 throws UnknownFieldException.
        loop@ while (true) {
             when(val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop

                0 -> messageId = dec.decodeNullableSerializableElement(descriptor, i, String.serializer(), messageId)

                1 -> title = dec.decodeNullableSerializableElement(descriptor, i, String.serializer(), title)

                2 -> content = dec.decodeNullableSerializableElement(descriptor, i, String.serializer(), content)

                3 -> image = dec.decodeNullableSerializableElement(descriptor, i, String.serializer(), image)

                4 -> deeplink = dec.decodeNullableSerializableElement(descriptor, i, String.serializer(), deeplink)

                // A numeric value decodes as a Long; createdAt stays null when the key is missing
                // or holds null.
                5 -> createdAt = dec.decodeNullableSerializableElement(descriptor, i, Long.serializer(), createdAt)

                else -> throw UnknownFieldException(i)
            }
        }

        dec.endStructure(descriptor)

        // Arguments are positional and must follow the order of Message's constructor parameters,
        // with messageId first.
        return Message(messageId, title, content, image, deeplink, createdAt)
    }

    /**
     * Six entries in descriptor order; the last one is the nullable Long for createdAt.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, Long.serializer().nullable)

    /**
     * Null properties are skipped unless the encoder asks for defaults; a Message with only title
     * and createdAt set writes exactly those two elements.
     */
    override fun serialize(encoder: Encoder, value: Message) {
        val enc = encoder.beginStructure(descriptor)
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.title != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.title)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.content != null) {
            enc.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.content)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.image != null) {
            enc.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.image)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.deeplink != null) {
            enc.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.deeplink)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 5) || value.createdAt != null) {
            enc.encodeNullableSerializableElement(descriptor, 5, Long.serializer(), value.createdAt)
        }
        // Closes the structure opened above; every element write must come before it.
        enc.endStructure(descriptor)
    }

    /**
     * Message has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}

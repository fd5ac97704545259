/*
 * Converts Account to and from a kotlinx.serialization structure of four optional, nullable string
 * elements: id, email, patronIdHash and patronProvider. The descriptor fixes each element's name
 * and index, and deserialize, serialize and childSerializers all address elements by those same
 * indices, so all four must change together. Decoding takes elements in whatever order the input
 * gives; encoding writes them in index order and skips nulls unless the format asks for defaults.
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
public object AccountSerializer: GeneratedSerializer<Account> {
    /**
     * The serial name is a fixed string, so moving or renaming the Kotlin class leaves the
     * descriptor's name unchanged.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("pl.mirilix.domaink.model.Account") {
        element("id", String.serializer().nullable.descriptor, isOptional = true)
        element("email", String.serializer().nullable.descriptor, isOptional = true)
        element("patronIdHash", String.serializer().nullable.descriptor, isOptional = true)
        element("patronProvider", String.serializer().nullable.descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): Account {
        val dec = decoder.beginStructure(descriptor)
        var id: String? = null
        var email: String? = null
        var patronId: String? = null
        var patronPrvdr: String? = null
        // Reads elements until the decoder reports DECODE_DONE; a key absent from the input leaves
        // its variable null, which is allowed because every element is optional.
        loop@ while (true) {
             when(val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop

                0 -> id = dec.decodeNullableSerializableElement(descriptor, i, String.serializer(), id)

                1 -> email = dec.decodeNullableSerializableElement(descriptor, i, String.serializer(), email)

                2 -> patronId = dec.decodeNullableSerializableElement(descriptor, i, String.serializer(), patronId)

                3 -> patronPrvdr = dec.decodeNullableSerializableElement(descriptor, i, String.serializer(), patronPrvdr)

                else -> throw UnknownFieldException(i)
            }
        }

        // endStructure must follow the last element read, matching the beginStructure call above.
        dec.endStructure(descriptor)

        return Account(id, email, patronId, patronPrvdr)
    }

    /**
     * Order must match the descriptor's elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable)

    override fun serialize(encoder: Encoder, value: Account) {
        val enc = encoder.beginStructure(descriptor)
        // A null field is written only when shouldEncodeElementDefault is true, as with Json
        // encodeDefaults; otherwise Account("7", null, null, null) produces just the id element.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.email != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.email)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.patronIdHash != null) {
            enc.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.patronIdHash)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.patronProvider != null) {
            enc.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.patronProvider)
        }
        enc.endStructure(descriptor)

    }

    /**
     * Account has no type parameters, so no serializers are listed.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}

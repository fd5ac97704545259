/*
 * Converts Token to and from a structure whose accessToken and refreshToken elements are both
 * required but may be null. deserialize records in a bit mask which keys it saw and rejects input
 * missing either one; serialize always writes both, nulls included.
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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object TokenSerializer: GeneratedSerializer<Token> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("pl.mirilix.domaink.model.Token") {
        // isOptional = false makes the key mandatory, not the value: {"accessToken": null,
        // "refreshToken": null} still decodes.
        element("accessToken", String.serializer().nullable.descriptor, isOptional = false)
        element("refreshToken", String.serializer().nullable.descriptor, isOptional = false)
    }

    override fun deserialize(decoder: Decoder): Token {
        val dec = decoder.beginStructure(descriptor)
        // Bit 1 marks accessToken as seen and bit 2 marks refreshToken; a key that is present sets
        // its bit even when its value is null.
        var bitMask0 = 0
        var accessToken: String? = null
        var refreshToken: String? = null
        loop@ while (true) {
             when(val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop

                0 -> {
                    accessToken = dec.decodeNullableSerializableElement(descriptor, i, String.serializer(), accessToken)
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    refreshToken = dec.decodeNullableSerializableElement(descriptor, i, String.serializer(), refreshToken)
                    bitMask0 = bitMask0 or 2
                }

                else -> throw UnknownFieldException(i)
            }
        }

        dec.endStructure(descriptor)

        // both elements are required
        if ((bitMask0 and 3) != 3) {
            // Example: input with only accessToken leaves the mask at 1, and 1 and 3 is 1, not 3,
            // so this throws a MissingFieldException for refreshToken.
            throwMissingFieldException(bitMask0, 3, descriptor)
        }

        return Token(accessToken, refreshToken)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer().nullable, String.serializer().nullable)

    override fun serialize(encoder: Encoder, value: Token) {
        val enc = encoder.beginStructure(descriptor)
        // No null check here, unlike the optional-element serializers: required elements are
        // written every time, so a decoder reading this output always finds both keys.
        enc.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.accessToken)
        enc.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.refreshToken)
        enc.endStructure(descriptor)
    }

    /**
     * Token has no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}

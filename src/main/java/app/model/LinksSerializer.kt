/*
 * Converts Links to and from a structure of four optional, nullable elements named self, first,
 * prev and next, each delegated to HrefSerializer. deserialize collects the elements into locals
 * and passes them to the Links constructor by position, and serialize reads the same four
 * properties back out by index. Element indices 0 to 3 tie the descriptor, both directions and
 * childSerializers together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object LinksSerializer: GeneratedSerializer<Links> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("pl.mirilix.domaink.model.Links") {
        element("self", HrefSerializer.nullable.descriptor, isOptional = true)
        element("first", HrefSerializer.nullable.descriptor, isOptional = true)
        element("prev", HrefSerializer.nullable.descriptor, isOptional = true)
        element("next", HrefSerializer.nullable.descriptor, isOptional = true)
    }

    /**
     * Each element decodes only when its key appears; missing keys leave the matching link null,
     * and an index outside 0..3 throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): Links {
        val dec = decoder.beginStructure(descriptor)
        var self: Href? = null
        var first: Href? = null
        var prev: Href? = null
        var next: Href? = null
        loop@ while (true) {
             when(val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop

                // HrefSerializer is non-null here; decodeNullableSerializableElement handles the
                // null case itself, so an explicit null in the input yields a null link.
                0 -> self = dec.decodeNullableSerializableElement(descriptor, i, HrefSerializer, self)

                1 -> first = dec.decodeNullableSerializableElement(descriptor, i, HrefSerializer, first)

                2 -> prev = dec.decodeNullableSerializableElement(descriptor, i, HrefSerializer, prev)

                3 -> next = dec.decodeNullableSerializableElement(descriptor, i, HrefSerializer, next)

                else -> throw UnknownFieldException(i)
            }
        }

        dec.endStructure(descriptor)

        // Arguments go in by position, so they must follow the order of the Links constructor's
        // parameters.
        return Links(self, first, prev, next)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(HrefSerializer.nullable, HrefSerializer.nullable, HrefSerializer.nullable, HrefSerializer.nullable)

    /**
     * Each link is written only when non-null, or when the encoder asks for default values too; a
     * Links with only next set yields a single next element by default.
     */
    override fun serialize(encoder: Encoder, value: Links) {
        val enc = encoder.beginStructure(descriptor)
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.self != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, HrefSerializer, value.self)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.first != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, HrefSerializer, value.first)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.prev != null) {
            enc.encodeNullableSerializableElement(descriptor, 2, HrefSerializer, value.prev)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.next != null) {
            enc.encodeNullableSerializableElement(descriptor, 3, HrefSerializer, value.next)
        }
        enc.endStructure(descriptor)
    }

    /**
     * Links takes no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}

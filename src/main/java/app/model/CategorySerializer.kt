/*
 * Writes a Category as two optional, nullable string elements, name at index 0 and slug at index
 * 1, and reads them back in any order. serialize omits a null element unless the format asks for
 * defaults. deserialize collects the values plus a bit mask of the elements it saw and hands both
 * to Category's constructor.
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
public object CategorySerializer: GeneratedSerializer<Category> {
    /**
     * The serial name is a fixed string independent of this file's package. The count 2 must match
     * the number of addElement calls, and true marks both elements optional.
     */
    public override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("pl.mirilix.domaink.model.Category", this,
                    2).apply {
                addElement("name", true)
                addElement("slug", true)
                }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Both entries are nullable String serializers, listed in descriptor order.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable, String.serializer().nullable)
    }

    /**
     * A null name or slug produces no element unless the format encodes defaults, in which case an
     * explicit null is written.
     */
    public override fun serialize(encoder: Encoder, value: Category) {
        val struct: CompositeEncoder = encoder.beginStructure(descriptor)
        var shouldEncode = struct.shouldEncodeElementDefault(descriptor,
            0) || value.name != null
        if (shouldEncode)
            struct.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.name)
        shouldEncode = struct.shouldEncodeElementDefault(descriptor, 1) || value.slug != null
        if (shouldEncode)
            struct.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.slug)
        struct.endStructure(descriptor)
    }

    /**
     * Reads until DECODE_DONE, and an element never seen stays null. An index other than 0 or 1
     * raises UnknownFieldException.
     */
    public override fun deserialize(decoder: Decoder): Category {
        val struct: CompositeDecoder = decoder.beginStructure(descriptor)
        var local0: String? = null
        var local1: String? = null
        var flag = true
        // Bit 0 marks name and bit 1 marks slug. Input with only slug gives 2, with both gives 3,
        // and with neither gives 0.
        var loc = 0
        while(flag) {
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
                else -> throw UnknownFieldException(index)
            }
        }
        struct.endStructure(descriptor)
        return Category(loc, local0, local1)
    }
}

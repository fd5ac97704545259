/*
 * Turns a Banner into a structure of nine optional elements and back, reading and writing each one
 * through a kotlinx.serialization CompositeEncoder or CompositeDecoder. The descriptor fixes each
 * element's name and index, and childSerializers, serialize and deserialize must all use those
 * same indices in the same order. Writing skips null elements unless the format asks for defaults.
 * Reading accepts elements in any order, records which ones arrived in a bit mask, and passes that
 * mask with the values to Banner's constructor. Element 8, buttons, is handled by the serializer
 * stored at index 8 of Banner.Companion.childSerializers.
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
public object BannerSerializer: GeneratedSerializer<Banner> {
    /**
     * The serial name is a fixed string that does not follow this file's package, so formats that
     * record type names see that string. The count 9 must equal the number of addElement calls
     * below.
     */
    public override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("pl.mirilix.domaink.model.Banner", this,
                    9).apply {
                // The second argument true marks the element optional in the descriptor. Each
                // call's index is its position, from 0 for logo through 8 for buttons.
                addElement("logo",
                    true)
                addElement("label",
                    true)
                addElement("image",
                    true)
                addElement("imagePosition",
                    true)
                addElement("imageWidthPercentage",
                    true)
                addElement("labelColor",
                    true)
                addElement("backgroundColor",
                    true)
                addElement("borderColor",
                    true)
                addElement("buttons",
                    true)
                }

    /**
     * Banner takes no type parameters, so there are no parameter serializers to report.
     */
    public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Format and schema tools read this array. Its order must match the descriptor, and every
     * entry is wrapped in nullable to accept the null values these elements can hold.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = Banner.Companion.childSerializers
        return arrayOf(Boolean.serializer().nullable,
            String.serializer().nullable, String.serializer().nullable,
            String.serializer().nullable, String.serializer().nullable,
            String.serializer().nullable, String.serializer().nullable,
            String.serializer().nullable, (childSerializers[8] as KSerializer<List<*>>).nullable)
    }

    /**
     * Each element is written only when its value is non-null or the format asks to encode
     * defaults. For example, a Banner with only label set writes a single label element in a
     * format that omits defaults.
     */
    public override fun serialize(encoder: Encoder, value: Banner) {
        val struct: CompositeEncoder = encoder.beginStructure(descriptor)
        var shouldEncode = struct.shouldEncodeElementDefault(descriptor,
            0) || value.logo != null
        if (shouldEncode)
            struct.encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.logo)
        shouldEncode = struct.shouldEncodeElementDefault(descriptor, 1) || value.label != null
        if (shouldEncode)
            struct.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.label)
        shouldEncode = struct.shouldEncodeElementDefault(descriptor, 2) || value.image != null
        if (shouldEncode)
            struct.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.image)
        shouldEncode = struct.shouldEncodeElementDefault(descriptor,
            3) || value.imagePosition != null
        if (shouldEncode)
            struct.encodeNullableSerializableElement(descriptor,
                3, String.serializer(), value.imagePosition)
        shouldEncode = struct.shouldEncodeElementDefault(descriptor,
            4) || value.imageWidthPercentage != null
        if (shouldEncode)
            struct.encodeNullableSerializableElement(descriptor,
                4, String.serializer(), value.imageWidthPercentage)
        shouldEncode = struct.shouldEncodeElementDefault(descriptor,
            5) || value.labelColor != null
        if (shouldEncode)
            struct.encodeNullableSerializableElement(descriptor,
                5, String.serializer(), value.labelColor)
        shouldEncode = struct.shouldEncodeElementDefault(descriptor,
            6) || value.backgroundColor != null
        if (shouldEncode)
            struct.encodeNullableSerializableElement(descriptor,
                6, String.serializer(), value.backgroundColor)
        shouldEncode = struct.shouldEncodeElementDefault(descriptor,
            7) || value.borderColor != null
        if (shouldEncode)
            struct.encodeNullableSerializableElement(descriptor,
                7, String.serializer(), value.borderColor)
        shouldEncode = struct.shouldEncodeElementDefault(descriptor,
            8) || value.buttons != null
        if (shouldEncode)
            // Uses the same companion entry as childSerializers and deserialize, so a change at
            // index 8 of Banner.Companion.childSerializers affects all three.
            struct.encodeNullableSerializableElement(descriptor, 8, Banner.Companion.childSerializers[8] as KSerializer<List<*>>, value.buttons)
        // endStructure must follow the last element so the format can close the object it opened
        // in beginStructure.
        struct.endStructure(descriptor)
    }

    /**
     * Loops over decodeElementIndex until DECODE_DONE, so elements may arrive in any order and any
     * of them may be missing. A missing element leaves its local at null.
     */
    public override fun deserialize(decoder: Decoder): Banner {
        val struct: CompositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = Banner.Companion.childSerializers
        var local0: Boolean? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var local4: String? = null
        var local5: String? = null
        var local6: String? = null
        var local7: String? = null
        var local8: List<*>? = null
        var flag = true
        // Bit i is set when element i is read. For example, label (bit 1, value 2) plus buttons
        // (bit 8, value 256) gives 258.
        var loc = 0
        while(flag) {
            // Any index outside 0 to 8, other than DECODE_DONE, raises UnknownFieldException
            // carrying that index.
            when(val index = struct.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    // If a key repeats, the earlier value is passed as the previous value and the
                    // later result replaces the local. The bit stays set.
                    local0 = struct.decodeNullableSerializableElement(descriptor,
                        0, Boolean.serializer(), local0 ?: null)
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
                5 -> {
                    local5 = struct.decodeNullableSerializableElement(descriptor,
                        5, String.serializer(), local5 ?: null)
                    loc = loc or 32
                }
                6 -> {
                    local6 = struct.decodeNullableSerializableElement(descriptor,
                        6, String.serializer(), local6 ?: null)
                    loc = loc or 64
                }
                7 -> {
                    local7 = struct.decodeNullableSerializableElement(descriptor,
                        7, String.serializer(), local7 ?: null)
                    loc = loc or 128
                }
                8 -> {
                    local8 = struct.decodeNullableSerializableElement(descriptor,
                        8, childSerializers[8] as KSerializer<List<*>>, local8 ?: null)
                    loc = loc or 256
                }
                else -> throw UnknownFieldException(index)
            }
        }
        struct.endStructure(descriptor)
        // The mask is the first argument, and the nine values follow in descriptor order.
        return Banner(loc,
            local0, local1, local2, local3, local4, local5, local6,
                local7, local8)
    }
}

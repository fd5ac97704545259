/*
 * Maps a Program to and from thirteen optional elements covering text fields, an Advertisement,
 * two lists and three nullable flags. The descriptor sets each element's name and index, and
 * childSerializers, serialize and deserialize use the same indices. The lists at 5 and 11 go
 * through Program.Companion.serializers, and element 4 goes through AdvertisementSerializer.
 * serialize writes an element only when it is non-null or the format encodes defaults. deserialize
 * reads elements in any order into locals and builds the Program from them.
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
public object ProgramSerializer: GeneratedSerializer<Program> {
    /**
     * The serial name is a fixed string independent of this file's package. The count 13 must
     * equal the addElement calls, and every element here is marked optional.
     */
    public override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("pl.mirilix.domaink.model.Program", this,
                    13).apply {
                // Each serial name is its property's name. Renaming a property leaves the wire
                // name unchanged.
                addElement("id", true)
                addElement("name", true)
                addElement("description", true)
                addElement("image", true)
                addElement("advertisement", true)
                addElement("team", true)
                addElement("slug", true)
                addElement("isExclusive", true)
                addElement("isFree", true)
                addElement("scheduleOnly", true)
                addElement("email", true)
                addElement("ads", true)
                addElement("backgroundColor", true)
                }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Entries follow descriptor order and are all nullable. Indices 5 and 11 must stay in step
     * with the casts and calls in serialize and deserialize.
     */
    public override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = Program.Companion.serializers
        return arrayOf(String.serializer().nullable, String.serializer().nullable,
            String.serializer().nullable, String.serializer().nullable,
            AdvertisementSerializer.nullable, (childSerializers[5] as KSerializer<List<*>>).nullable,
                String.serializer().nullable, Boolean.serializer().nullable,
                Boolean.serializer().nullable, Boolean.serializer().nullable,
                String.serializer().nullable, (childSerializers[11] as KSerializer<List<*>>).nullable,
                String.serializer().nullable)
    }

    /**
     * All thirteen elements follow the same test. Each is skipped when null unless the format
     * encodes defaults, and written otherwise, as an explicit null when defaults are encoded.
     */
    public override fun serialize(encoder: Encoder, value: Program) {
        val struct: CompositeEncoder = encoder.beginStructure(descriptor)
        var shouldEncode = struct.shouldEncodeElementDefault(descriptor,
            0) || value.id != null
        // For example, a Program with only id and name set, in a format that omits defaults,
        // produces just those two elements.
        if (shouldEncode)
            struct.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.id)
        shouldEncode = struct.shouldEncodeElementDefault(descriptor, 1) || value.name != null
        if (shouldEncode)
            struct.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.name)
        shouldEncode = struct.shouldEncodeElementDefault(descriptor, 2) || value.description != null
        if (shouldEncode)
            struct.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.description)
        shouldEncode = struct.shouldEncodeElementDefault(descriptor, 3) || value.image != null
        if (shouldEncode)
            struct.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.image)
        shouldEncode = struct.shouldEncodeElementDefault(descriptor,
            4) || value.advertisement != null
        if (shouldEncode)
            // Element 4 is written with AdvertisementSerializer directly rather than through the
            // companion array. A change to its serializer must be made here, in deserialize and in
            // childSerializers.
            struct.encodeNullableSerializableElement(descriptor, 4, AdvertisementSerializer, value.advertisement)
        shouldEncode = struct.shouldEncodeElementDefault(descriptor, 5) || value.team != null
        if (shouldEncode)
            // team uses serializers[5] cast to a list serializer, the same entry that
            // childSerializers and deserialize use for index 5.
            struct.encodeNullableSerializableElement(descriptor, 5, Program.Companion.serializers[5] as KSerializer<List<*>>, value.team)
        shouldEncode = struct.shouldEncodeElementDefault(descriptor, 6) || value.slug != null
        if (shouldEncode)
            struct.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.slug)
        // The flags are Boolean?, so false is non-null and is always written. Only null is
        // dropped, which keeps the three states apart.
        shouldEncode = struct.shouldEncodeElementDefault(descriptor, 7) || value.isExclusive != null
        if (shouldEncode)
            struct.encodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), value.isExclusive)
        shouldEncode = struct.shouldEncodeElementDefault(descriptor, 8) || value.isFree != null
        if (shouldEncode)
            struct.encodeNullableSerializableElement(descriptor, 8, Boolean.serializer(), value.isFree)
        shouldEncode = struct.shouldEncodeElementDefault(descriptor, 9) || value.scheduleOnly != null
        if (shouldEncode)
            struct.encodeNullableSerializableElement(descriptor, 9, Boolean.serializer(), value.scheduleOnly)
        shouldEncode = struct.shouldEncodeElementDefault(descriptor, 10) || value.email != null
        if (shouldEncode)
            struct.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.email)
        shouldEncode = struct.shouldEncodeElementDefault(descriptor, 11) || value.ads != null
        if (shouldEncode)
            // ads goes through serializers[11], the second list entry. An index shift in that
            // companion array would send ads or team through the wrong serializer.
            struct.encodeNullableSerializableElement(descriptor, 11, Program.Companion.serializers[11] as KSerializer<List<*>>, value.ads)
        shouldEncode = struct.shouldEncodeElementDefault(descriptor,
            12) || value.backgroundColor != null
        if (shouldEncode)
            // backgroundColor at index 12 is the last element, and endStructure follows so the
            // format can close the object.
            struct.encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.backgroundColor)
        struct.endStructure(descriptor)
    }

    /**
     * Decodes until DECODE_DONE, so elements may come in any order and absent ones stay null. A
     * repeated key hands its earlier value in as the previous value and is then overwritten.
     */
    public override fun deserialize(decoder: Decoder): Program {
        val struct: CompositeDecoder = decoder.beginStructure(descriptor)
        // Read once before the loop. Indices 5 and 11 supply the list serializers for team and
        // ads.
        val childSerializers = Program.Companion.serializers
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var local4: Advertisement? = null
        // Held as List<*> while decoding and cast to List<Author>? only when the Program is built.
        // That cast does not check the list element by element.
        var local5: List<*>? = null
        var local6: String? = null
        var local7: Boolean? = null
        var local8: Boolean? = null
        var local9: Boolean? = null
        var local10: String? = null
        var local11: List<*>? = null
        var local12: String? = null
        var flag = true
        var loc = 0
        while(flag) {
            // Any index other than 0 to 12 and DECODE_DONE raises UnknownFieldException with that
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
                    // Decodes through AdvertisementSerializer, the same serializer used when
                    // writing element 4.
                    local4 = struct.decodeNullableSerializableElement(descriptor,
                        4, AdvertisementSerializer, local4 ?: null)
                    loc = loc or 16
                }
                5 -> {
                    local5 = struct.decodeNullableSerializableElement(descriptor,
                        5, childSerializers[5] as KSerializer<List<*>>, local5 ?: null)
                    loc = loc or 32
                }
                6 -> {
                    local6 = struct.decodeNullableSerializableElement(descriptor,
                        6, String.serializer(), local6 ?: null)
                    loc = loc or 64
                }
                7 -> {
                    local7 = struct.decodeNullableSerializableElement(descriptor,
                        7, Boolean.serializer(), local7 ?: null)
                    loc = loc or 128
                }
                8 -> {
                    local8 = struct.decodeNullableSerializableElement(descriptor,
                        8, Boolean.serializer(), local8 ?: null)
                    loc = loc or 256
                }
                9 -> {
                    local9 = struct.decodeNullableSerializableElement(descriptor,
                        9, Boolean.serializer(), local9 ?: null)
                    loc = loc or 512
                }
                10 -> {
                    local10 = struct.decodeNullableSerializableElement(descriptor,
                        10, String.serializer(), local10 ?: null)
                    loc = loc or 1024
                }
                11 -> {
                    local11 = struct.decodeNullableSerializableElement(descriptor,
                        11, childSerializers[11] as KSerializer<List<*>>, local11 ?: null)
                    loc = loc or 2048
                }
                12 -> {
                    local12 = struct.decodeNullableSerializableElement(descriptor,
                        12, String.serializer(), local12 ?: null)
                    loc = loc or 4096
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure after DECODE_DONE so the format can consume the end of the object
        // before the Program is built.
        struct.endStructure(descriptor)
        // Arguments follow descriptor order. Absent and explicit-null elements both arrive as null,
        // each property's default.
        return Program(local0, local1, local2, local3, local4,
            local5 as List<Author>?, local6, local7, local8, local9, local10, local11 as List<Advertisement>?,
                local12)
    }
}

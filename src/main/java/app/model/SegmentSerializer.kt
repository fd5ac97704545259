/*
 * Serializes Segment, a structure of 18 optional nullable elements. These are eight strings, a
 * SegmentMoreInfo, a Cta, a type string, six elements whose serializers come from
 * Segment.childSerializers, and a Banner. Nested objects delegate to their own serializers; for
 * example, more goes through SegmentMoreInfoSerializer. Element order in the descriptor fixes both
 * the index every encode and decode call uses and the bit each one sets in the decode mask. For
 * that reason childSerializers, serialize, deserialize and the Segment constructor call must all
 * follow it. Encoding skips null elements unless defaults are requested, and decoding accepts
 * elements in any order until DECODE_DONE.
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

internal object SegmentSerializer : GeneratedSerializer<Segment> {
    /**
     * The count 18 must equal the number of addElement calls. Element 0 is written under the
     * serial name __comment, while the value it carries is read from comment in serialize and held
     * in bin in deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("pl.mirilix.domaink.model.Segment", this, 18).apply {
        addElement("__comment", isOptional = true)
        addElement("label", isOptional = true)
        addElement("description", isOptional = true)
        addElement("layout", isOptional = true)
        addElement("image", isOptional = true)
        addElement("backgroundColor", isOptional = true)
        addElement("sectionTitleColor", isOptional = true)
        addElement("textColor", isOptional = true)
        // The more and cta elements are nested structures handled by SegmentMoreInfoSerializer and
        // CtaSerializer, while type is a plain string.
        addElement("more", isOptional = true)
        addElement("cta", isOptional = true)
        addElement("type", isOptional = true)
        addElement("content", isOptional = true)
        addElement("podcasts", isOptional = true)
        addElement("programs", isOptional = true)
        addElement("team", isOptional = true)
        addElement("links", isOptional = true)
        addElement("buttons", isOptional = true)
        addElement("banner", isOptional = true)
    }

    /**
     * Indices 11 to 16 reuse the serializers that Segment.childSerializers holds at the same
     * positions, wrapped as nullable; the rest are built here. The array has 18 entries, one per
     * descriptor element and in the same order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = Segment.childSerializers
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            SegmentMoreInfoSerializer.nullable,
            CtaSerializer.nullable,
            StringSerializer.nullable,
            childSerializers[11].nullable,
            childSerializers[12].nullable,
            childSerializers[13].nullable,
            childSerializers[14].nullable,
            childSerializers[15].nullable,
            childSerializers[16].nullable,
            BannerSerializer.nullable,
        )
    }

    /**
     * Writes the non-null elements in index order 0 to 17 between beginStructure and endStructure,
     * and endStructure must come last to close the structure.
     */
    override fun serialize(encoder: Encoder, value: Segment) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)

        // This is fetched once per call so that the list elements 11 to 16 use the same
        // serializers as childSerializers() and deserialize.
        val childSerializers = Segment.childSerializers
        // Every guard in this method skips a null element unless the format asks for defaults. So
        // a Segment with only label set encodes a single element, at index 1.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.comment != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.comment)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.label != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.label)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.description != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.description)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.layout != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.layout)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.image != null) {
            output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.image)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.backgroundColor != null) {
            output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.backgroundColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.sectionTitleColor != null) {
            output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.sectionTitleColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.textColor != null) {
            output.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.textColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.more != null) {
            // Nested values are encoded as a sub-structure with their own serializer rather than
            // being flattened into the Segment.
            output.encodeNullableSerializableElement(descriptor, 8, SegmentMoreInfoSerializer, value.more)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.cta != null) {
            output.encodeNullableSerializableElement(descriptor, 9, CtaSerializer, value.cta)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.type != null) {
            output.encodeNullableSerializableElement(descriptor, 10, StringSerializer, value.type)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.content != null) {
            // Index 11 must be paired with childSerializers[11]. A mismatch here would pair a
            // value with the serializer of a different element.
            output.encodeNullableSerializableElement(descriptor, 11, childSerializers[11], value.content)
        }
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.podcasts != null) {
            output.encodeNullableSerializableElement(descriptor, 12, childSerializers[12], value.podcasts)
        }
        if (output.shouldEncodeElementDefault(descriptor, 13) || value.programs != null) {
            output.encodeNullableSerializableElement(descriptor, 13, childSerializers[13], value.programs)
        }
        if (output.shouldEncodeElementDefault(descriptor, 14) || value.team != null) {
            output.encodeNullableSerializableElement(descriptor, 14, childSerializers[14], value.team)
        }
        if (output.shouldEncodeElementDefault(descriptor, 15) || value.links != null) {
            output.encodeNullableSerializableElement(descriptor, 15, childSerializers[15], value.links)
        }
        if (output.shouldEncodeElementDefault(descriptor, 16) || value.buttons != null) {
            output.encodeNullableSerializableElement(descriptor, 16, childSerializers[16], value.buttons)
        }
        if (output.shouldEncodeElementDefault(descriptor, 17) || value.banner != null) {
            output.encodeNullableSerializableElement(descriptor, 17, BannerSerializer, value.banner)
        }
        output.endStructure(descriptor)
    }

    /**
     * Builds a Segment from a structure whose elements may arrive in any order, as a subset, or
     * not at all.
     */
    override fun deserialize(decoder: Decoder): Segment {
        var put = true
        var index = 0
        // There is one local per element, all starting null, so any element missing from the input
        // reaches the constructor as null; bin holds element 0.
        var bin: String? = null
        var label: String? = null
        var description: String? = null
        var layout: String? = null
        var image: String? = null
        var backgroundColor: String? = null
        // textColor is declared before sectionTitleColor, but the constructor call below passes
        // them in element order, 6 then 7.
        var textColor: String? = null
        var sectionTitleColor: String? = null
        var more: SegmentMoreInfo? = null
        var cta: Cta? = null
        var type: String? = null
        var content: List<*>? = null
        var podcasts: List<*>? = null
        var programs: List<*>? = null
        var team: List<*>? = null
        var links: List<*>? = null
        var buttons: List<*>? = null
        var banner: Banner? = null

        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)

        // This is the same lookup as in serialize, so elements 11 to 16 decode with the
        // serializers they were encoded with.
        val childSerializers = Segment.childSerializers
        while (put) {
            // The decoder may report indices in any order and may repeat one. A repeated index
            // overwrites the local and sets the same bit again.
            val i = input.decodeElementIndex(descriptor)
            val item = when (i) {
                CompositeDecoder.DECODE_DONE -> {
                    put = false
                    continue
                }
                0 -> {
                    bin = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, bin)
                    0b1
                }
                1 -> {
                    label = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, label)
                    0b10
                }
                2 -> {
                    description =
                        input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, description)
                    0b100
                }
                3 -> {
                    layout = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, layout)
                    0b1000
                }
                4 -> {
                    image = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, image)
                    0b10000
                }
                5 -> {
                    backgroundColor =
                        input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, backgroundColor)
                    0b100000
                }
                6 -> {
                    sectionTitleColor =
                        input.decodeNullableSerializableElement(descriptor, 6, StringSerializer, sectionTitleColor)
                    0b1000000
                }
                7 -> {
                    textColor = input.decodeNullableSerializableElement(descriptor, 7, StringSerializer, textColor)
                    0b10000000
                }
                8 -> {
                    more =
                        input.decodeNullableSerializableElement(descriptor, 8, SegmentMoreInfoSerializer, more)
                    // From index 8 on, the bits are written in hex: 0x100 is 1 shl 8, and the
                    // last, 0x20000 for index 17, is 1 shl 17, well within an Int.
                    0x100
                }
                9 -> {
                    // cta decodes through CtaSerializer, the same object serialize writes it with,
                    // so both sides agree on its shape.
                    cta = input.decodeNullableSerializableElement(descriptor, 9, CtaSerializer, cta)
                    0x200
                }
                10 -> {
                    type = input.decodeNullableSerializableElement(descriptor, 10, StringSerializer, type)
                    0x400
                }
                11 -> {
                    content =
                        input.decodeNullableSerializableElement(descriptor, 11, childSerializers[11], content)
                    0x800
                }
                12 -> {
                    podcasts =
                        input.decodeNullableSerializableElement(descriptor, 12, childSerializers[12], podcasts)
                    0x1000
                }
                13 -> {
                    programs =
                        input.decodeNullableSerializableElement(descriptor, 13, childSerializers[13], programs)
                    0x2000
                }
                14 -> {
                    team = input.decodeNullableSerializableElement(descriptor, 14, childSerializers[14], team)
                    0x4000
                }
                15 -> {
                    links = input.decodeNullableSerializableElement(descriptor, 15, childSerializers[15], links)
                    0x8000
                }
                16 -> {
                    buttons = input.decodeNullableSerializableElement(descriptor, 16, childSerializers[16], buttons)
                    0x10000
                }
                17 -> {
                    // banner, the last element, uses BannerSerializer, matching index 17 in
                    // childSerializers().
                    banner = input.decodeNullableSerializableElement(descriptor, 17, BannerSerializer, banner)
                    0x20000
                }
                else -> throw UnknownFieldException(i)
            }
            // For example, a segment with label, layout and banner gives 0b10 or 0b1000 or
            // 0x20000, which is 0x2000A.
            index = index.or(item)
        }
        // endStructure runs only after DECODE_DONE, so the decoder sees the whole structure
        // consumed before the Segment is built.
        input.endStructure(descriptor)
        // The mask comes first, then the values in descriptor order 0 to 17, and the constructor's
        // parameter order must match this list exactly.
        return Segment(
            index,
            bin,
            label,
            description,
            layout,
            image,
            backgroundColor,
            sectionTitleColor,
            textColor,
            more,
            cta,
            type,
            content,
            podcasts,
            programs,
            team,
            links,
            buttons,
            banner
        )
    }

    /**
     * Segment has no type parameters, so there are no type-argument serializers.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}

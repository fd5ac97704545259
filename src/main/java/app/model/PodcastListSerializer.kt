/*
 * Reads and writes a PodcastList as four elements: podcastList and divideList are required, and
 * the two other flags are optional. serialize always writes the required pair and writes each
 * optional flag only when it is true or the format encodes defaults. deserialize gathers the
 * values in any order along with a presence mask and leaves the required-field check to
 * PodcastList's mask constructor, which throws MissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object PodcastListSerializer: GeneratedSerializer<PodcastList> {
    public override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("pl.mirilix.domaink.model.PodcastList", this,
                    4).apply {
                // false marks the element required, matching the mask 5 that PodcastList's
                // constructor checks.
                addElement("podcastList",
                    false)
                addElement("enablePlaylistListener",
                    true)
                addElement("divideList",
                    false)
                addElement("continueListeningMode",
                    true)
                }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    public override fun childSerializers(): Array<KSerializer<*>> {
        // Index 0 of the companion array is non-null, so the !! holds. The three flags use the
        // plain Boolean serializer because they are not nullable.
        return arrayOf(PodcastList.Companion.childSerializers[0]!!, Boolean.serializer(), Boolean.serializer(), Boolean.serializer())
    }

    public override fun serialize(encoder: Encoder, value: PodcastList) {
        val struct: CompositeEncoder = encoder.beginStructure(descriptor)
        struct.encodeSerializableElement(descriptor, 0,
            PodcastList.Companion.childSerializers[0] as KSerializer<List<Podcast>>, value.podcastList)
        // false equals the default, so in a format that omits defaults only true is written. For
        // example, enablePlaylistListener false and continueListeningMode true writes podcastList,
        // divideList and continueListeningMode.
        var flag = struct.shouldEncodeElementDefault(descriptor, 1) ||
                value.enablePlaylistListener
        if (flag) struct.encodeBooleanElement(descriptor, 1,
            value.enablePlaylistListener)
        struct.encodeBooleanElement(descriptor, 2, value.divideList)
        flag = struct.shouldEncodeElementDefault(descriptor,
            3) || value.continueListeningMode
        if (flag) struct.encodeBooleanElement(descriptor, 3, value.continueListeningMode)
        struct.endStructure(descriptor)
    }

    public override fun deserialize(decoder: Decoder): PodcastList {
        val struct: CompositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = PodcastList.Companion.childSerializers
        var local0: List<Podcast>? = null
        // The flags start at false. An absent optional flag is also set to false by the
        // constructor, since its bit is clear.
        var local1 = false
        var local2 = false
        var local3 = false
        var flag = true
        var loc = 0
        while(flag) {
            when(val index = struct.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    // Uses the non-nullable element call with the companion's list serializer, the
                    // same one serialize uses.
                    local0 = struct.decodeSerializableElement(descriptor,
                        0, childSerializers[0] as KSerializer<List<Podcast>>, local0 ?: null)
                    loc = loc or 1
                }
                1 -> {
                    local1 = struct.decodeBooleanElement(descriptor, 1)
                    loc = loc or 2
                }
                2 -> {
                    local2 = struct.decodeBooleanElement(descriptor, 2)
                    loc = loc or 4
                }
                3 -> {
                    local3 = struct.decodeBooleanElement(descriptor, 3)
                    loc = loc or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        struct.endStructure(descriptor)
        // If podcastList or divideList never arrived, bit 0 or bit 2 is clear and the constructor
        // throws instead of returning.
        return PodcastList(loc,
            local0, local1, local2, local3)
    }
}

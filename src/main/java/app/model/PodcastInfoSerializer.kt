/*
 * Writes and reads PodcastInfo as three required Long elements: progress, length and lastModified
 * at indices 0 to 2. serialize always writes all three in index order. deserialize accepts them in
 * any order, records each one read in a bitmask, and passes that mask to the PodcastInfo
 * constructor together with the values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object PodcastInfoSerializer : GeneratedSerializer<PodcastInfo> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("pl.mirilix.domaink.model.PodcastInfo", this, 3).apply {
            // Marked non-optional (false), unlike the elements of Author.
            addElement("progress", false)
            addElement("length", false)
            addElement("lastModified", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val longSerializer = Long.serializer()
        return arrayOf(longSerializer, longSerializer, longSerializer)
    }

    override fun serialize(encoder: Encoder, value: PodcastInfo) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        val progress = value.progress
        // No null or default check: each element is written even when its value is 0.
        output.encodeLongElement(desc, 0, progress)
        val length = value.length
        output.encodeLongElement(desc, 1, length)
        val lastModified = value.lastModified
        output.encodeLongElement(desc, 2, lastModified)
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): PodcastInfo {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var seen = 0
        // An element absent from the input keeps 0L; e.g. input with only progress = 5 ends with
        // seen = 0x1, length = 0 and lastModified = 0.
        var length = 0L
        var lastModified = 0L
        var hasMore = true
        var progress = 0L
        while (hasMore) {
            val index = input.decodeElementIndex(desc)
            when (index) {
                -1 -> hasMore = false
                // Branch order does not matter, because each branch matches by index value.
                1 -> {
                    length = input.decodeLongElement(desc, index)
                    seen = seen or 0x2
                }

                2 -> {
                    lastModified = input.decodeLongElement(desc, index)
                    seen = seen or 0x4
                }

                0 -> {
                    progress = input.decodeLongElement(desc, index)
                    seen = seen or 0x1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // The mask comes first, with 0x1 for progress, 0x2 for length and 0x4 for lastModified.
        return PodcastInfo(seen, progress, length, lastModified)
    }
}

/*
 * Converts Media to and from a two-element structure: a nullable url string and a nullable
 * MediaLinks, the latter handled by MediaLinks.serializer(), which exists because MediaLinks is
 * annotated @Serializable. Both elements are optional, so input lacking either key still decodes,
 * leaving that field null.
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
public object MediaSerializer: GeneratedSerializer<Media> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("pl.mirilix.domaink.model.Media") {
        // url at index 0, links at 1. Any other decoded index throws UnknownFieldException.
        element("url", String.serializer().nullable.descriptor, isOptional = true)
        // MediaLinks is itself a nested structure, so links is encoded as an object holding
        // fullPodcastMp3 and snippetMp3 rather than as a string.
        element("links", MediaLinks.serializer().nullable.descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): Media {
        val dec = decoder.beginStructure(descriptor)
        var url: String? = null
        var links: MediaLinks? = null
        // Elements may arrive in any order; the loop ends on DECODE_DONE.
        loop@ while (true) {
             when(val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop

                0 -> url = dec.decodeNullableSerializableElement(descriptor, i, String.serializer(), url)

                1 -> links = dec.decodeNullableSerializableElement(descriptor, i, MediaLinks.serializer(), links)

                else -> throw UnknownFieldException(i)
            }
        }

        dec.endStructure(descriptor)

        // links is passed explicitly, so the constructor's default of null only matters for
        // callers building Media in code.
        return Media(url, links)
    }

    /**
     * Listed in descriptor order: String for url, MediaLinks for links.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer().nullable, MediaLinks.serializer().nullable)

    override fun serialize(encoder: Encoder, value: Media) {
        val enc = encoder.beginStructure(descriptor)
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.url != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.url)
        }
        // With default encoder settings Media("u") writes only url, since links is null.
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.links != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, MediaLinks.serializer(), value.links)
        }
        enc.endStructure(descriptor)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()
}

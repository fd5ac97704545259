/*
 * Writes and reads Author as a structure of seven optional nullable strings, indexed 0 to 6 in
 * constructor order. serialize walks the indices in order and skips a null property unless the
 * format asks for defaults. deserialize takes elements in whatever order the decoder yields them,
 * keeps each one in a local, and builds the Author once the decoder reports the end. The
 * descriptor, childSerializers and both methods share that index mapping, so a new field needs the
 * same index in all four. The file-level suppressions and opt-ins give access to the
 * kotlinx.serialization internal declarations used here.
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
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object AuthorSerializer : GeneratedSerializer<Author> {
    /**
     * Every element is marked optional (true), so input may omit any of them and the property
     * keeps its null default.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("pl.mirilix.domaink.model.Author", this, 7).apply {
            // name
            addElement("name", true)
            // image
            addElement("image", true)
            // description
            addElement("description", true)
            // id
            addElement("id", true)
            // slug
            addElement("slug", true)
            // email
            addElement("email", true)
            // backgroundColor
            addElement("backgroundColor", true)
        }

    /**
     * Index i here describes the same element as index i in the descriptor; all seven are nullable
     * strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            )

    override fun serialize(encoder: Encoder, value: Author) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // Example: Author(name = "x") in a format that does not encode defaults writes only
        // element 0, and the other six branches are skipped.
        if (output.shouldEncodeElementDefault(desc, 0) || value.name != null) {
            // name
            val name = value.name
            output.encodeNullableSerializableElement(desc, 0, String.serializer(), name)
        }
        if (output.shouldEncodeElementDefault(desc, 1) || value.image != null) {
            // image
            val image = value.image
            output.encodeNullableSerializableElement(desc, 1, String.serializer(), image)
        }
        if (output.shouldEncodeElementDefault(desc, 2) || value.description != null) {
            // description
            val description = value.description
            output.encodeNullableSerializableElement(desc, 2, String.serializer(), description)
        }
        if (output.shouldEncodeElementDefault(desc, 3) || value.id != null) {
            // id
            val id = value.id
            output.encodeNullableSerializableElement(desc, 3, String.serializer(), id)
        }
        if (output.shouldEncodeElementDefault(desc, 4) || value.slug != null) {
            // slug
            val slug = value.slug
            output.encodeNullableSerializableElement(desc, 4, String.serializer(), slug)
        }
        if (output.shouldEncodeElementDefault(desc, 5) || value.email != null) {
            // email
            val email = value.email
            output.encodeNullableSerializableElement(desc, 5, String.serializer(), email)
        }
        if (output.shouldEncodeElementDefault(desc, 6) || value.backgroundColor != null) {
            // backgroundColor
            val color = value.backgroundColor
            output.encodeNullableSerializableElement(desc, 6, String.serializer(), color)
        }
        // Closes the structure opened above; every beginStructure needs this matching call.
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): Author {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Bit i is set when element i is read; e.g. reading name and email gives 0x1 or 0x20 =
        // 0x21.
        var seen = 0
        var image: String? = null
        var description: String? = null
        var id: String? = null
        var slug: String? = null
        var email: String? = null
        var backgroundColor: String? = null
        var hasMore = true
        var name: String? = null
        while (hasMore) {
            // Returns the next element's index in input order, or -1 when the structure ends; any
            // other index falls to the else branch and throws UnknownFieldException.
            val index = input.decodeElementIndex(desc)
            when (index) {
                -1 -> hasMore = false
                // name
                0 -> {
                    name = input.decodeNullableSerializableElement(desc, index, String.serializer(), name)
                    seen = seen or 0x1
                }
                // image
                1 -> {
                    image = input.decodeNullableSerializableElement(desc, index, String.serializer(), image)
                    seen = seen or 0x2
                }
                // description
                2 -> {
                    description = input.decodeNullableSerializableElement(desc, index, String.serializer(), description)
                    seen = seen or 0x4
                }
                // id
                3 -> {
                    id = input.decodeNullableSerializableElement(desc, index, String.serializer(), id)
                    seen = seen or 0x8
                }
                // slug
                4 -> {
                    slug = input.decodeNullableSerializableElement(desc, index, String.serializer(), slug)
                    seen = seen or 0x10
                }
                // email
                5 -> {
                    email = input.decodeNullableSerializableElement(desc, index, String.serializer(), email)
                    seen = seen or 0x20
                }
                // color
                6 -> {
                    // The branch comment and the local name differ, but only the index 6 decides
                    // which property this fills.
                    backgroundColor = input.decodeNullableSerializableElement(desc, index, String.serializer(), backgroundColor)
                    seen = seen or 0x40
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Ends the structure only after the decoder has reported -1, before the object is built.
        input.endStructure(desc)
        // Elements never read keep null, so an empty structure yields an Author with every field
        // null; the arguments are positional and must follow the constructor order.
        return Author(name, image, description, id, slug, email, backgroundColor)
    }
}

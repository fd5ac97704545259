/*
 * Writes and reads an ErrorResponseBody as a two-element structure: an errors list at index 0 and
 * an errorMessage string at index 1. The list is handled by the serializer taken from
 * ErrorResponseBody.childSerializers. serialize and deserialize both go through the descriptor,
 * whose element order fixes those indices. Both elements are flagged optional, so input that lacks
 * them leaves them null. deserialize loops over element indices until it gets -1, then builds the
 * body from whatever was read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ErrorResponseBodySerializer : GeneratedSerializer<ErrorResponseBody> {
    override fun serialize(encoder: Encoder, value: ErrorResponseBody) {
        val serializers = ErrorResponseBody.childSerializers;
        val composite = encoder.beginStructure(descriptor);
        with(value) {
            // A null element is skipped unless the format asks for defaults to be encoded, so a
            // body with both values null writes no keys.
            if (composite.shouldEncodeElementDefault(descriptor, 0) || errors != null)
                composite.encodeNullableSerializableElement(descriptor, 0, serializers[0] as KSerializer<List<*>>, errors);
            if (composite.shouldEncodeElementDefault(descriptor, 1) || errorMessage != null)
                composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, errorMessage)
        };
        composite.endStructure(descriptor);
    };

    override fun deserialize(decoder: Decoder): ErrorResponseBody {
        val composite = decoder.beginStructure(descriptor);
        val serializers = ErrorResponseBody.childSerializers;
        var errors: List<*>? = null;
        var errorMessage: String? = null;
        var flag = true;
        while (flag) {
            val index = composite.decodeElementIndex(descriptor);
            when (index) {
                0 -> {
                    errors = composite.decodeNullableSerializableElement(descriptor, 0, serializers[0] as KSerializer<List<*>>, errors)
                };
                1 -> {
                    errorMessage = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, errorMessage)
                };
                -1 -> flag = false;
                else -> throw UnknownFieldException(index)
            }
        };
        composite.endStructure(descriptor);
        // The list's element type is erased at this point, so the cast only satisfies the
        // constructor's parameter type and checks no element.
        @Suppress("UNCHECKED_CAST")
        return ErrorResponseBody(errors as List<Nothing>?, errorMessage)
    };

    /**
     * Names and their order must match the indices used in serialize and deserialize. Flagging
     * both elements optional is what lets keys be absent.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("pl.mirilix.domaink.model.ErrorResponseBody", this, 2).also {
        it.addElement("errors", true);
        it.addElement("errorMessage", true)
    };

    /**
     * The list serializer is wrapped as nullable to match the nullable errors element, followed by
     * a nullable string serializer for errorMessage.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf((ErrorResponseBody.childSerializers[0] as KSerializer<List<*>>).nullable, StringSerializer.nullable);
    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        EMPTY_SERIALIZER_ARRAY;
};

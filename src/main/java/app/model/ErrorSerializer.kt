/*
 * Maps ApiError to and from a three-element structure of field, code and message, at indices 0, 1
 * and 2 as set by the descriptor. serialize writes only non-null values unless the format asks for
 * defaults. deserialize reads keys in whatever order the input gives and keeps the last value seen
 * for each. It builds an ApiError once the decoder signals the end with -1. Formats that record
 * type names will see the serial name given in the descriptor, not the Kotlin class name.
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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ErrorSerializer : GeneratedSerializer<ApiError> {
    override fun serialize(encoder: Encoder, value: ApiError) {
        val composite = encoder.beginStructure(descriptor);
        with(value) {
            // Example: under the default setting, ApiError(null, 400, "x") writes only code and
            // message.
            if (composite.shouldEncodeElementDefault(descriptor, 0) || field != null)
                composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, field);
            if (composite.shouldEncodeElementDefault(descriptor, 1) || code != null)
                composite.encodeNullableSerializableElement(descriptor, 1, IntSerializer, code);
            if (composite.shouldEncodeElementDefault(descriptor, 2) || message != null)
                composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer, message)
        };
        composite.endStructure(descriptor);
    };
    override fun deserialize(decoder: Decoder): ApiError {
        val composite = decoder.beginStructure(descriptor);
        var field: String? = null;
        var code: Int? = null;
        var message: String? = null;
        var flag = true;
        while (flag) {
            // Returns -1 when no elements remain. Any index above 2 does not match the descriptor
            // and raises UnknownFieldException.
            val index = composite.decodeElementIndex(descriptor);
            when (index) {
                0 -> {
                    field = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, field)
                };
                1 -> {
                    code = composite.decodeNullableSerializableElement(descriptor, 1, IntSerializer, code)
                };
                2 -> {
                    message = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, message)
                };
                -1 -> flag = false;
                else -> throw UnknownFieldException(index)
            }
        };
        composite.endStructure(descriptor);
        // Keys absent from the input stay null, so an empty object yields ApiError(null, null,
        // null).
        return ApiError(field = field, code = code, message = message)
    };
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("pl.mirilix.domaink.model.Error", this, 3).also { it ->
        it.addElement("field", true);
        it.addElement("code", true);
        it.addElement("message", true)
    };
    /**
     * Entries must follow the descriptor's element order, and each one is nullable like the
     * property it serves.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer.nullable, IntSerializer.nullable, StringSerializer.nullable);
    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        EMPTY_SERIALIZER_ARRAY;
};

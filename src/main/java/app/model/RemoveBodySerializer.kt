/*
 * Reads and writes a RemoveBody as a structure with a single optional password string at index 0.
 * serialize writes the password only if it is non-null or the format encodes defaults. deserialize
 * loops until the decoder returns -1, so a missing key yields RemoveBody(null).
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

object RemoveBodySerializer : GeneratedSerializer<RemoveBody> {
    override fun serialize(encoder: Encoder, value: RemoveBody) {
        val composite = encoder.beginStructure(descriptor);
        with(value) {
            if (composite.shouldEncodeElementDefault(descriptor, 0) || password != null)
                composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, password)
        }
        composite.endStructure(descriptor);
    };

    override fun deserialize(decoder: Decoder): RemoveBody {
        val composite = decoder.beginStructure(descriptor);
        var password: String? = null;
        var flag = true;
        while (flag) {
            // Any index other than 0 or -1 does not belong to this one-element descriptor and
            // raises UnknownFieldException.
            val index = composite.decodeElementIndex(descriptor);
            when (index) {
                0 -> {
                    password = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, password)
                };
                -1 -> flag = false;
                else -> throw UnknownFieldException(index)
            }
        };
        composite.endStructure(descriptor);
        return RemoveBody(password)
    };

    /**
     * The single element is flagged optional, so an empty object decodes without error.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("pl.mirilix.domaink.model.RemoveBody", this, 1).also {
        it.addElement("password", true)
    };

    /**
     * One nullable string serializer, matching the lone password element.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer.nullable);
    /**
     * There are no type parameters, so the shared empty array is returned.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        EMPTY_SERIALIZER_ARRAY;
};

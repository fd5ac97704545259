/*
 * Converts RegisterBody to and from a four-element structure. Email and password are strings at
 * indices 0 and 1, and the two acceptance flags are booleans at 2 and 3. The descriptor defines
 * those indices and names, and serialize, deserialize and childSerializers all rely on the same
 * order. Writing skips null values unless the format is set to encode defaults. Reading accepts
 * keys in any order, leaves absent ones null, and throws on an index the descriptor does not know.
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object RegisterBodySerializer : GeneratedSerializer<RegisterBody> {
    override fun serialize(encoder: Encoder, value: RegisterBody) {
        val composite = encoder.beginStructure(descriptor);
        with(value) {
            // Each element is guarded the same way. For example, under the default setting
            // RegisterBody("a", null, true, null) writes only email and termsAccepted.
            if (composite.shouldEncodeElementDefault(descriptor, 0) || email != null)
                composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, email);
            if (composite.shouldEncodeElementDefault(descriptor, 1) || password != null)
                composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, password);
            if (composite.shouldEncodeElementDefault(descriptor, 2) || termsAccepted != null)
                composite.encodeNullableSerializableElement(descriptor, 2, BooleanSerializer, termsAccepted);
            if (composite.shouldEncodeElementDefault(descriptor, 3) || marketingAccepted != null)
                composite.encodeNullableSerializableElement(descriptor, 3, BooleanSerializer, marketingAccepted);
        };
        composite.endStructure(descriptor);
    };

    override fun deserialize(decoder: Decoder): RegisterBody {
        val composite = decoder.beginStructure(descriptor);
        var email: String? = null;
        var password: String? = null;
        var termsAccepted: Boolean? = null;
        var marketingAccepted: Boolean? = null;
        var flag = true;
        while (flag) {
            // Asks for the next element until -1 ends the loop, so the order of keys in the input
            // does not matter.
            val index = composite.decodeElementIndex(descriptor);
            when (index) {
                0 -> {
                    email = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, email)
                };
                1 -> {
                    password = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, password)
                };
                2 -> {
                    termsAccepted = composite.decodeNullableSerializableElement(descriptor, 2, BooleanSerializer, termsAccepted)
                };
                3 -> {
                    marketingAccepted = composite.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer, marketingAccepted)
                };
                -1 -> flag = false;
                else -> throw UnknownFieldException(index)
            }
        };
        // The structure is closed before the object is built, so the decoder has consumed the
        // whole structure first.
        composite.endStructure(descriptor);
        return RegisterBody(email = email, password = password, termsAccepted = termsAccepted, marketingAccepted = marketingAccepted)
    };

    /**
     * All four elements are flagged optional, which lets the input omit any of them without an
     * error.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("pl.mirilix.domaink.model.RegisterBody", this, 4).also { it ->
        it.addElement("email", true);
        it.addElement("password", true);
        it.addElement("termsAccepted", true);
        it.addElement("marketingAccepted", true)
    };

    /**
     * Same order as the descriptor: two nullable strings, then two nullable booleans.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer.nullable, StringSerializer.nullable, BooleanSerializer.nullable, BooleanSerializer.nullable);
    override fun typeParametersSerializers(): Array<KSerializer<*>> =
        EMPTY_SERIALIZER_ARRAY;
};

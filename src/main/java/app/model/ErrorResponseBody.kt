/*
 * Holds an API error reply as an optional list of ApiError entries and an optional message, both
 * null when absent, and keeps a serializer table indexed by field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)

package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import java.io.Serializable

@kotlinx.serialization.Serializable
data class ErrorResponseBody(
    val errors: List<ApiError>? = null,
    val errorMessage: String? = null
) : Serializable {
    companion object {
        /**
         * Index 0 serves errors; index 1, the plain String message, stores no serializer and is
         * null.
         */
        internal val childSerializers: Array<KSerializer<*>?> = arrayOf(ArrayListSerializer(ApiError.serializer()), null)
    }
}

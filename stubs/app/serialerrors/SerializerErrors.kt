// Stands in for kotlinx.serialization's "serializer not found" error under an invented name.
package app.serialerrors

import kotlinx.serialization.SerializationException
import kotlin.reflect.KClass

object SerializerErrors {
    @JvmStatic
    fun notRegistered(kClass: KClass<*>): Nothing =
        throw SerializationException(
            "Serializer for class '${kClass.simpleName}' is not found.\n" +
                "Mark the class as @Serializable or provide the serializer explicitly."
        )
}

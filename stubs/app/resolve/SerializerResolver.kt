// Stands in for the serializer lookup by runtime value of Ktor's KotlinxSerializer (buildSerializer)
// under an invented name: JSON elements, lists, sets, maps and arrays by their elements, anything
// else by its class (contextual first).
package app.resolve

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer

@Suppress("UNCHECKED_CAST")
object SerializerResolver {
    @JvmStatic
    fun forValue(value: Any, module: SerializersModule): KSerializer<Any> = build(value, module) as KSerializer<Any>

    @OptIn(InternalSerializationApi::class)
    private fun build(value: Any, module: SerializersModule): KSerializer<*> = when (value) {
        is JsonElement -> JsonElement.serializer()
        is List<*> -> ListSerializer(elementSerializer(value, module))
        is Array<*> -> value.firstOrNull()?.let { build(it, module) } ?: ListSerializer(String.serializer())
        is Set<*> -> SetSerializer(elementSerializer(value, module))
        is Map<*, *> -> MapSerializer(elementSerializer(value.keys, module), elementSerializer(value.values, module))
        else -> module.getContextual(value::class) ?: value::class.serializer()
    }

    private fun elementSerializer(values: Collection<*>, module: SerializersModule): KSerializer<*> {
        val serializers = values.filterNotNull().map { build(it, module) }.distinctBy { it.descriptor.serialName }
        // When elements have mixed types, this fails with IllegalArgumentException from require,
        // and the message lists no serializer names. Ktor's KotlinxSerializer fails with
        // IllegalStateException and lists the selected serial names.
        require(serializers.size <= 1) { "Serializing collections of different element types is not yet supported." }
        val selected = (serializers.singleOrNull() ?: String.serializer()) as KSerializer<Any>
        return if (values.any { it == null }) selected.nullable else selected
    }
}

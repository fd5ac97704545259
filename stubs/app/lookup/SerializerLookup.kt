// Stands in for kotlinx.serialization's serializerOrNull lookups (by KType in a module, by KClass)
// under an invented name.
package app.lookup

import app.serializers.ValueSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KClass
import kotlin.reflect.KType

@Suppress("UNCHECKED_CAST")
object SerializerLookup {
    @JvmStatic
    fun serializerFor(module: SerializersModule, type: KType): ValueSerializer? =
        module.serializerOrNull(type) as ValueSerializer?

    @OptIn(InternalSerializationApi::class)
    @JvmStatic
    fun serializerForClass(kClass: KClass<*>): ValueSerializer? = kClass.serializerOrNull() as ValueSerializer?
}

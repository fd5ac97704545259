// Stands in for kotlinx.serialization's serializerOrNull lookups (by KType in a module, by KClass)
// under an invented name.
package app.lookup

import kotlinx.serialization.KSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KClass
import kotlin.reflect.KType

@Suppress("UNCHECKED_CAST")
object SerializerLookup {
    @JvmStatic
    fun serializerFor(module: SerializersModule, type: KType): KSerializer<Any?>? =
        module.serializerOrNull(type) as KSerializer<Any?>?

    @OptIn(InternalSerializationApi::class)
    @JvmStatic
    fun serializerForClass(kClass: KClass<*>): KSerializer<Any?>? = kClass.serializerOrNull() as KSerializer<Any?>?
}

// Stands in for kotlinx.serialization's SerializersModule.getContextual under an invented name.
package app.serialmodules

import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlin.reflect.KClass

object ContextualLookup {
    @JvmStatic
    fun contextualFor(module: SerializersModule, kClass: KClass<*>): KSerializer<*>? = module.getContextual(kClass)
}

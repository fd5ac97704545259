// Stands in for kotlinx.serialization.modules.EmptySerializersModule under an invented name.
package app.serialmodules

import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

object EmptyModules {
    @JvmField
    val EMPTY: SerializersModule = EmptySerializersModule()
}

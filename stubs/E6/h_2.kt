// Stands in for the R8-obfuscated name of Kotlin's class reference (E6.h_2): b() is simpleName.
package E6

import kotlin.reflect.KClass

typealias h_2 = KClass<*>

fun KClass<*>.b(): String? = simpleName

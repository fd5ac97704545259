// Stands in for the R8-obfuscated name of kotlin.reflect.KClass (K6.c_2).
package K6

typealias c_2 = kotlin.reflect.KClass<*>

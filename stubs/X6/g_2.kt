// Stands in for the R8-obfuscated name of kotlinx.serialization.SerializationException (X6.g_2).
package X6

typealias g_2 = kotlinx.serialization.SerializationException

// Stands in for the R8-obfuscated name of kotlinx.coroutines.CoroutineScope (N6.E_2).
package N6

typealias E_2 = kotlinx.coroutines.CoroutineScope

// Stands in for the R8-obfuscated name of androidx.compose.runtime.saveable.SaveableStateHolder (P.d_2).
package P

typealias d_2 = androidx.compose.runtime.saveable.SaveableStateHolder

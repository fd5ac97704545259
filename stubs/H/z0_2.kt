// Stands in for the R8-obfuscated name of androidx.compose.runtime.CompositionLocalMap (H.z0_2).
package H

typealias z0_2 = androidx.compose.runtime.CompositionLocalMap

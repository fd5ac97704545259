// Stands in for the R8-obfuscated name of androidx.compose.runtime.MutableFloatState (H.l0_2).
package H

typealias l0_2 = androidx.compose.runtime.MutableFloatState

// Stands in for the R8-obfuscated name of androidx.compose.runtime.MutableState (H.o0_2).
package H

typealias o0_2<T> = androidx.compose.runtime.MutableState<T>

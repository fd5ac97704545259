// Stands in for the R8-obfuscated name of androidx.compose.runtime.State (H.t1_2).
package H

typealias t1_2<T> = androidx.compose.runtime.State<T>

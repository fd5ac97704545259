// Stands in for the R8-obfuscated name of androidx.compose.foundation.lazy.LazyListState (v.E_2).
package v

typealias E_2 = androidx.compose.foundation.lazy.LazyListState

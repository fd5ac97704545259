// Stands in for the R8-obfuscated name of androidx.compose.foundation.pager.PagerState (x.H_2).
package x

typealias H_2 = androidx.compose.foundation.pager.PagerState

// Stands in for the R8-obfuscated name of androidx.compose.ui.text.TextLayoutResult (t0.A_2).
package t0

typealias A_2 = androidx.compose.ui.text.TextLayoutResult

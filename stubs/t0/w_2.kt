// Stands in for the R8-obfuscated name of androidx.compose.ui.text.SpanStyle (t0.w_2).
package t0

typealias w_2 = androidx.compose.ui.text.SpanStyle

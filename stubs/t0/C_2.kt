// Stands in for the R8-obfuscated name of androidx.compose.ui.text.TextStyle (t0.C_2).
package t0

typealias C_2 = androidx.compose.ui.text.TextStyle

// Stands in for the R8-obfuscated name of androidx.compose.ui.text.AnnotatedString (t0.e_2).
package t0

typealias e_2 = androidx.compose.ui.text.AnnotatedString

// Stands in for the R8-obfuscated name of androidx.compose.ui.Alignment.Horizontal (S.g_2).
package S

typealias g_2 = androidx.compose.ui.Alignment.Horizontal

// Stands in for the R8-obfuscated name of androidx.compose.ui.Alignment (S.d_2).
package S

typealias d_2 = androidx.compose.ui.Alignment

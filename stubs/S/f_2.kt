// Stands in for the R8-obfuscated name of androidx.compose.ui.Alignment.Vertical (S.f_2).
package S

typealias f_2 = androidx.compose.ui.Alignment.Vertical

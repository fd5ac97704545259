// Stands in for the R8-obfuscated name of androidx.compose.ui.unit.LayoutDirection (F0.j_2).
package F0

typealias j_2 = androidx.compose.ui.unit.LayoutDirection

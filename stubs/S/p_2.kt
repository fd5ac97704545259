// Stands in for the R8-obfuscated name of androidx.compose.ui.Modifier (S.p_2).
package S

typealias p_2 = androidx.compose.ui.Modifier

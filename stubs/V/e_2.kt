// Stands in for the R8-obfuscated name of androidx.compose.ui.focus.FocusManager (V.e_2).
package V

typealias e_2 = androidx.compose.ui.focus.FocusManager

// Stands in for the R8-obfuscated name of androidx.compose.material.DismissValue (W7.f_2).
package W7

typealias f_2 = androidx.compose.material.DismissValue

// Stands in for the R8-obfuscated name of androidx.compose.material.DismissDirection (W7.c_2).
package W7

typealias c_2 = androidx.compose.material.DismissDirection

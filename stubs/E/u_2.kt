// Stands in for the R8-obfuscated name of androidx.compose.material.DrawerState (E.u_2).
package E

typealias u_2 = androidx.compose.material.DrawerState

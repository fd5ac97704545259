// Stands in for the R8-obfuscated name of androidx.compose.material.DismissState (W7.e_2).
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package W7

typealias e_2 = androidx.compose.material.DismissState

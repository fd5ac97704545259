// Stands in for the R8-obfuscated name of androidx.compose.material.BottomSheetValue (E.i0_2).
package E

typealias i0_2 = androidx.compose.material.BottomSheetValue

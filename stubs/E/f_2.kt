// Stands in for the R8-obfuscated holder of material's default confirmValueChange lambda of a
// bottom sheet state (E.f_2.E_3): every change is confirmed.
package E

import androidx.compose.material.BottomSheetValue

object f_2 {
    @JvmField
    val E_3: (BottomSheetValue) -> Boolean = { true }
}

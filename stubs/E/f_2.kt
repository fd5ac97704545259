// Stands in for the R8-obfuscated class E.f_2 holding material's default lambdas: `E_3` is the
// bottom sheet's default confirmValueChange, which accepts every change.
package E

import androidx.compose.material.BottomSheetValue

object f_2 {
    @JvmField
    val E_3: (BottomSheetValue) -> Boolean = { true }
}

// Stands in for the R8-obfuscated holder of androidx.compose.ui.unit.Constraints' members (F0.a_2):
// `h` maxWidth.
package F0

import androidx.compose.ui.unit.Constraints

object a_2 {
    /** Constraints.maxWidth */
    @JvmStatic
    fun h(constraints: Constraints): Int = constraints.maxWidth
}

// Stands in for the R8-obfuscated name of androidx.compose.ui.unit.Density (F0.b_2), with the member
// the decompiled code calls as an extension (callers import F0.*): `B` Dp.toPx.
package F0

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

typealias b_2 = Density

/** toPx of a Dp given as a float */
fun Density.B(dp: Float): Float = dp.dp.toPx()

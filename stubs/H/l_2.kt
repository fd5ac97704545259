// Stands in for the R8-obfuscated holder of androidx.compose.runtime.Composer.Empty (H.l_2): `C` is
// the marker rememberedValue() gives for an empty slot. R8 merged two app colour getters into it too (packed
// longs): `b` the dark text colour, `c` the light panel colour (the podcast details' songs panel).
package H

import androidx.compose.runtime.Composer

object l_2 {
    @JvmField
    val C: Any = Composer.Empty

    @JvmStatic
    fun b(): Long = app.ui.theme.AppColors.textColor

    @JvmStatic
    fun c(): Long = app.ui.theme.AppColors.background
}

// Stands in for base.CommonUtils, an invented readable name the decompiled code gives to outlined
// Compose helpers: `invalidApplier` (E6.o_2.I) and `painterResource` (P1.H_2.o0).
package base

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

object CommonUtils {
    @JvmStatic
    fun invalidApplier() = E6.o_2.I()

    @JvmStatic
    fun painterResource(id: Int, composer: Composer): Painter = P1.H_2.o0(id, composer)
}

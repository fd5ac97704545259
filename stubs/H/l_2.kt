// Stands in for the R8-obfuscated holder of androidx.compose.runtime.Composer.Empty (H.l_2): `C` is
// the marker rememberedValue() gives for an empty slot.
package H

import androidx.compose.runtime.Composer

object l_2 {
    @JvmField
    val C: Any = Composer.Empty
}

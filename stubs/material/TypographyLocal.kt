// Stands in for material.TypographyLocal, a readable name of material's LocalTypography holder
// (E.b4_2): LOCAL is the composition local.
package material

import androidx.compose.material.Typography
import androidx.compose.runtime.ProvidableCompositionLocal

object TypographyLocal {
    @JvmField
    val LOCAL: ProvidableCompositionLocal<Typography> = E.b4_2.b
}

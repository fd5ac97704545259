// Stands in for material.ProgressIndicators, an invented readable name of material's ProgressIndicatorKt:
// circular is the indeterminate CircularProgressIndicator in its compiled form (E.P1_2.b).
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ProgressIndicators {
    @JvmStatic
    fun circular(modifier: Modifier?, color: Long, strokeWidth: Float, backgroundColor: Long, strokeCap: Int, composer: Composer, changed: Int, defaults: Int) =
        E.P1_2.b(modifier, color, strokeWidth, backgroundColor, strokeCap, composer, changed, defaults)
}

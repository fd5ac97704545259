// Stands in for layout.ColumnPolicies, an invented readable name of foundation-layout's ColumnKt
// (u.v_2): columnPolicy is columnMeasurePolicy(Arrangement.Top, horizontalAlignment).
package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object ColumnPolicies {
    @JvmStatic
    fun columnPolicy(horizontalAlignment: Alignment.Horizontal, composer: Composer): MeasurePolicy =
        u.v_2.a(horizontalAlignment, composer)
}

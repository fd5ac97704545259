// Stands in for layout.RowPolicies, an invented readable name of foundation-layout's RowKt (u.d0_2):
// rowPolicy is rowMeasurePolicy(horizontalArrangement, verticalAlignment).
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object RowPolicies {
    @JvmStatic
    fun rowPolicy(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer): MeasurePolicy =
        u.d0_2.a(horizontalArrangement, verticalAlignment, composer)
}

// Stands in for layout.BoxPolicies, an invented readable name of foundation-layout's BoxKt (u.q_2):
// boxPolicy is rememberBoxMeasurePolicy(alignment, propagateMinConstraints).
package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object BoxPolicies {
    @JvmStatic
    fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer): MeasurePolicy =
        u.q_2.c(alignment, propagateMinConstraints, composer)
}

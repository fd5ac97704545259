// Stands in for foundation.{BoxLayout, ColumnLayout, ColumnScopeObject, ColumnWeights}, invented readable
// names of foundation-layout's Box and Column pieces in the decompiled program page: the measure policies
// (u.q_2.c, u.v_2.a), the ColumnScope instance (u.x_2.a) and ColumnScope's weight (u.w_2.a).
package foundation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

object BoxLayout {
    @JvmStatic
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer): MeasurePolicy =
        u.q_2.c(alignment, propagateMinConstraints, composer)
}

object ColumnLayout {
    @JvmStatic
    fun measurePolicy(horizontalAlignment: Alignment.Horizontal, composer: Composer): MeasurePolicy = u.v_2.a(horizontalAlignment, composer)
}

class ColumnScopeObject {
    companion object {
        @JvmField val INSTANCE: ColumnScope = u.x_2.a
    }
}

object ColumnWeights {
    @JvmStatic
    fun weight(scope: ColumnScope, modifier: Modifier, weight: Float): Modifier = u.w_2.a(scope, modifier, weight)
}

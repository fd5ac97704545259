// Stands in for the R8-outlined helper A1.d_2: `s` opens a Column's groups (startReplaceableGroup
// with the Column key, the column measure policy for the alignment, then the Layout key) and
// returns the policy.
package A1

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object d_2 {
    @JvmStatic
    fun s(composer: Composer, columnKey: Int, alignment: Alignment.Horizontal, layoutComposer: Composer, layoutKey: Int): MeasurePolicy {
        composer.startReplaceableGroup(columnKey)
        val policy = u.v_2.a(alignment, composer)
        layoutComposer.startReplaceableGroup(layoutKey)
        return policy
    }
}

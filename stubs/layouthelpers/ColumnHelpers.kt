// Stands in for layouthelpers.ColumnHelpers, a readable name of an R8 outline of the compiled Column:
// startColumn opens the Column group (key), makes its measure policy (Arrangement.Top and the given
// horizontal alignment) and opens the Layout group (layoutKey).
package layouthelpers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object ColumnHelpers {
    @JvmStatic
    fun startColumn(composer: Composer, key: Int, horizontalAlignment: Alignment.Horizontal, policyComposer: Composer, layoutKey: Int): MeasurePolicy {
        composer.startReplaceableGroup(key)
        val policy = u.v_2.a(horizontalAlignment, policyComposer)
        composer.startReplaceableGroup(layoutKey)
        return policy
    }
}

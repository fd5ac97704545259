// Stands in for the R8-obfuscated class u.w_2: `a` is ColumnScope.weight(modifier, weight) with fill.
package u

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier

object w_2 {
    @JvmStatic
    fun a(scope: ColumnScope, modifier: Modifier, weight: Float): Modifier = with(scope) { modifier.weight(weight, true) }
}

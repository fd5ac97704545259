// Stands in for ui.layout.ColumnScope as the decompiled code calls it, a readable name of
// foundation-layout's ColumnScope with its scope member as a static: weight(scope, modifier, weight)
// is ColumnScope.weight with fill (u.w_2.a).
package ui.layout

import androidx.compose.ui.Modifier

object ColumnScope {
    @JvmStatic
    fun weight(scope: androidx.compose.foundation.layout.ColumnScope, modifier: Modifier, weight: Float): Modifier =
        u.w_2.a(scope, modifier, weight)
}

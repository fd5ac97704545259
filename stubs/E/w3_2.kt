// Stands in for the R8-obfuscated class E.w3_2 of compose-material: `a` ScrollableTabRow in its compiled
// form (Color as long, Dp as float; default bit 3 leaves contentColor to the library).
package E

import androidx.compose.runtime.asComposable

import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.TabPosition
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object w3_2 {
    @JvmStatic
    fun a(
        selectedTabIndex: Int, modifier: Modifier, backgroundColor: Long, contentColor: Long, edgePadding: Int,
        indicator: Any, divider: Any, tabs: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        (@Composable {
            ScrollableTabRow(
                selectedTabIndex, modifier, Color(backgroundColor),
                if ((defaults and 8) != 0) contentColorFor(Color(backgroundColor)) else Color(contentColor),
                edgePadding.dp,
                indicator.asComposable<@Composable (List<TabPosition>) -> Unit>(),
                divider as @Composable () -> Unit,
                tabs as @Composable () -> Unit,
            )
        } as (Composer, Int) -> Unit)(composer, 1)
    }
}

package app.ui

import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable

/** The schedule day tab row's indicator and divider: none, the selected tab shows itself. */
object ScheduleTabs {
    @JvmField
    val indicator: @Composable (List<TabPosition>) -> Unit = {}

    @JvmField
    val divider: @Composable () -> Unit = {}
}

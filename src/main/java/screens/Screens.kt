package screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.BottomNavigationItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.account.ContentLambda
import app.account.ScreenContent
import app.compose2.TabBase

/** The app's composables that its R8-merged lambda classes call in compiled form. */
object Screens {
    /**
     * One tab of the bottom bar (BottomNavLambda mode 1): selected while its route shows (route
     * arguments aside); its icon and label are ContentLambda's, with the unread badge while enabled.
     */
    @JvmStatic
    fun navigationItem(scope: RowScope, enabled: Boolean, tab: TabBase, route: String?, onClick: Function0<*>, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = {
            with(scope) {
                @Suppress("UNCHECKED_CAST")
                BottomNavigationItem(
                    selected = route != null && route.substringBefore('?') == tab.title,
                    onClick = { onClick.invoke() },
                    icon = ContentLambda(tab, enabled) as @Composable () -> Unit
                )
            }
        }
        val restart = composer.startRestartGroup(-1092539442)
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(restart, 1)
        // The tab composes again through its restart lambda, app.account.ScreenContent.
        @Suppress("UNCHECKED_CAST")
        restart.endRestartGroup()?.updateScope(ScreenContent(scope, enabled, tab, route, onClick, changed) as (Composer, Int) -> Unit)
    }
}

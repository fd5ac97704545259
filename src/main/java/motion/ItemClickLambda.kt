package motion

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import app.compose2.MainTab
import app.compose2.TabBase

/**
 * A bottom tab's tap (kind 4, BottomNavLambda): the menu tab runs onMenu (it opens the drawer); any
 * other tab opens its route on the bottom NavController, one copy on the back stack, each tab keeping
 * its state. The tab already shown (route) is left as it is.
 */
class ItemClickLambda(
    @JvmField val tab: TabBase,
    @JvmField val onMenu: Function0<*>,
    @JvmField val navController: NavController,
    @JvmField val route: String?,
    @JvmField val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        if (tab === MainTab.DRAWER) {
            onMenu.invoke()
        } else if (route?.substringBefore('?') != tab.title) {
            navController.navigate(tab.title) {
                popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                launchSingleTop = true
                restoreState = true
            }
        }
    }
}

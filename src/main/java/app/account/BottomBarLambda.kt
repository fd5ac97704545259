package app.account

import android.content.Context
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import pl.mirilix.player.viewmodels.MainViewModel

/**
 * The main scaffold's bottom bar (ListContentLambda mode 0): MenuScreenContent with the current
 * route (empty before the first destination shows), onBack opening the big player and the drawer
 * state the menu tab opens.
 */
class BottomBarLambda(
    private val mainViewModel: MainViewModel,
    private val onBack: Function0<*>,
    private val title: String?,
    private val navController: NavHostController,
    private val isEnabled: Boolean,
    private val context: Context,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState
) : E6.p_2<Unit>(2), Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        (@Composable {
            MenuScreenContent(
                mainViewModel, onBack as Function0<Unit>, title.orEmpty(), navController, isEnabled, context, scope, drawerState
            )
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}

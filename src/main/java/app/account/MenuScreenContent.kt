package app.account

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.compose.material.DrawerState
import androidx.compose.foundation.ActionLambda
import app.ui.common.MainScreens
import kotlinx.coroutines.CoroutineScope
import pl.mirilix.player.viewmodels.MainViewModel

@Composable
fun MenuScreenContent(
    viewModel: MainViewModel,
    onClose: Function0<Unit>,
    route: String,
    navController: NavController,
    enabled: Boolean,
    ctx: Context,
    scope: CoroutineScope,
    sheetState: DrawerState,
) {
    // The header is always drawn first; the player bar below it depends only on route.
    Column {
        MainScreens.MenuHeader(viewModel, onClose)
        // The player bar is hidden on the login and register screens.
        if (route != "menu_login_screen" && route != "menu_register_screen") {
            // A new ActionLambda is created on every recomposition of this branch.
            MainScreens.MenuPlayerBar(navController, enabled, ActionLambda(ctx, scope, sheetState, 10))
        }
    }
}

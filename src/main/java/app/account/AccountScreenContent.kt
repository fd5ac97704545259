/*
 * Composes the main account screen as a modal drawer. AccountDrawerContent builds the side panel
 * and ListContentLambda builds the body, and both share the same drawer state, coroutine scope,
 * view models and navigation controller. The current route is read from the back stack and passed
 * to the body. After composition, a LaunchedEffect keyed on the account runs a DeepLinkHandler,
 * which registers how pending uris are handled.
 */
package app.account

import androidx.compose.runtime.asComposable

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DrawerValue
import androidx.compose.material.ModalDrawer
import androidx.compose.material.rememberDrawerState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.ui.account.AccountDrawerContent
import app.model.Account
import pl.mirilix.composable.ui.main.AccountViewModel
import pl.mirilix.player.ui.DeepLinkViewModel
import pl.mirilix.player.viewmodels.MainViewModel

@Composable
fun AccountScreenContent(
    navController: NavHostController,
    appRepository: Account?,
    context: Context,
    accountViewModel: AccountViewModel,
    mainViewModel: MainViewModel,
    onAccountSettings: () -> Unit,
    usePrimaryThreshold: Boolean,
    onLogout: Function0<*>
) {
    // The drawer starts closed, and gestures are disabled below, so it moves only through calls on
    // drawerState, which both the drawer content and the body receive.
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    val scaffoldState = rememberScaffoldState()

    // Reading the back stack as state makes this composable recompose when the destination
    // changes, which keeps currentRoute current. currentRoute is null while no destination is on
    // the stack.
    val navBackStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute = navBackStackEntry?.destination?.route

    ModalDrawer(
        drawerContent = {
            AccountDrawerContent(appRepository, scope, context, accountViewModel, navController, drawerState).asComposable<@Composable ColumnScope.() -> Unit>()(this)
        },
        drawerState = drawerState,
        gesturesEnabled = false
    ) {
        (ListContentLambda(
            scaffoldState,
            mainViewModel,
            onAccountSettings,
            currentRoute,
            navController,
            usePrimaryThreshold,
            context,
            scope,
            drawerState,
            accountViewModel,
            onLogout,
            appRepository
        ) as @Composable () -> Unit)()
    }

    val deepLinkViewModel: DeepLinkViewModel = hiltViewModel()

    // Keyed on appRepository, the effect runs on first composition and again whenever the account
    // object changes, including to or from null. Each run re-registers the deep link handler with
    // the new account.
    LaunchedEffect(appRepository) {
        DeepLinkHandler(
            mainViewModel = mainViewModel,
            appRepository = appRepository,
            navController = navController,
            deepLinkViewModel = deepLinkViewModel,
            context = context
        )()
    }
}

/*
 * Builds the root navigation graph with two destinations. splash_screen shows SplashContent with
 * its own controller, and main_screen shows AccountScreenContent wired to the main controller,
 * account, view models and callbacks held here. Because the class is a function from
 * NavGraphBuilder, an instance can be passed wherever such a graph-building lambda is expected.
 */
package app.account

import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.model.Account
import pl.mirilix.composable.ui.main.AccountViewModel
import pl.mirilix.player.viewmodels.MainViewModel

class RootNavGraph(
    private val splashNavController: NavController,
    private val mainNavController: NavHostController,
    private val appRepository: Account?,
    private val appContext: Context,
    private val accountViewModel: AccountViewModel,
    private val mainViewModel: MainViewModel,
    private val onMainReady: () -> Unit,
    private val usePrimaryThreshold: Boolean,
    private val onDefaultRoute: Function0<*>
) : (NavGraphBuilder) -> Unit {
    // Root navigation graph

    override fun invoke(builder: NavGraphBuilder) {
        builder.composable("splash_screen") {
            SplashContent(splashNavController)
        }

        // onMainReady and onDefaultRoute are forwarded under the parameter names onAccountSettings
        // and onLogout.
        builder.composable("main_screen") {
            AccountScreenContent(
                navController = mainNavController,
                appRepository = appRepository,
                context = appContext,
                accountViewModel = accountViewModel,
                mainViewModel = mainViewModel,
                onAccountSettings = onMainReady,
                usePrimaryThreshold = usePrimaryThreshold,
                onLogout = onDefaultRoute
            )
        }
    }
}
